/*
 * Koin definition building ServiceListViewModel, resolving both constructor arguments by their
 * parameter types.
 */
package com.dalrevel.di

import com.dalrevel.feature.home.booking.ServiceListViewModel
import org.koin.core.definition.Definition

internal val HomeServiceListDefinition: Definition<ServiceListViewModel> = {
    ServiceListViewModel(
        get(),
        get(),
    )
}
