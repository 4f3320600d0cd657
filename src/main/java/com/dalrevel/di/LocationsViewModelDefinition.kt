/*
 * Koin definition building LocationViewModel; its four arguments are looked up by type, so each
 * needs a registered definition.
 */
package com.dalrevel.di

import com.dalrevel.feature.locations.LocationViewModel
import org.koin.core.definition.Definition

internal val LocationsViewModelDefinition: Definition<LocationViewModel> = {
    LocationViewModel(
        get(),
        get(),
        get(),
        get(),
    )
}
