/*
 * Koin definition building VehicleListViewModel, resolving its two constructor dependencies by
 * parameter type.
 */
package com.dalrevel.di

import com.dalrevel.feature.vehicles.VehicleListViewModel
import org.koin.core.definition.Definition

internal val VehiclesDefinition: Definition<VehicleListViewModel> = {
    VehicleListViewModel(
        get(),
        get(),
    )
}
