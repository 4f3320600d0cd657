/*
 * Koin definition that builds ServiceSelectionViewModel through its no-argument constructor,
 * injecting nothing.
 */
package com.dalrevel.di

import com.dalrevel.feature.home.booking.ServiceSelectionViewModel
import org.koin.core.definition.Definition

internal val ServiceDetailDefinition: Definition<ServiceSelectionViewModel> = { ServiceSelectionViewModel() }
