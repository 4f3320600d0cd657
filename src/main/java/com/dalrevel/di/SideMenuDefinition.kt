/*
 * Koin definition building SideMenuViewModel, resolving each of its three dependencies by
 * parameter type.
 */
package com.dalrevel.di

import com.dalrevel.feature.sidemenu.SideMenuViewModel
import org.koin.core.definition.Definition

internal val SideMenuDefinition: Definition<SideMenuViewModel> = {
    SideMenuViewModel(
        get(),
        get(),
        get(),
    )
}
