/*
 * Koin definition building VehicleActionsViewModel, resolving its one constructor dependency by
 * type.
 */
package com.dalrevel.di

import com.dalrevel.feature.vehicles.VehicleActionsViewModel
import org.koin.core.definition.Definition

internal val VehicleListDefinition: Definition<VehicleActionsViewModel> = {
    VehicleActionsViewModel(
        get(),
    )
}
