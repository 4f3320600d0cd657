/*
 * Koin definition that builds EmptyLocationsModel with no injected dependencies.
 */
package com.dalrevel.di

import com.dalrevel.feature.locations.EmptyLocationsModel
import org.koin.core.definition.Definition

internal val LocationsDetailDefinition: Definition<EmptyLocationsModel> = { EmptyLocationsModel() }
