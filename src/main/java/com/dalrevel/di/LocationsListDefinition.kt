/*
 * Koin definition building GeocodeViewModel, whose single dependency is resolved from the
 * container by type.
 */
package com.dalrevel.di

import com.dalrevel.feature.locations.GeocodeViewModel
import org.koin.core.definition.Definition

internal val LocationsListDefinition: Definition<GeocodeViewModel> = {
    GeocodeViewModel(
        get(),
    )
}
