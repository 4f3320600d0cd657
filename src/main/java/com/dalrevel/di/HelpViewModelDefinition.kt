/*
 * Koin definition building the tracking HelpViewModel, its one dependency resolved by type.
 */
package com.dalrevel.di

import com.dalrevel.feature.tracking.help.HelpViewModel
import org.koin.core.definition.Definition

internal val HelpViewModelDefinition: Definition<HelpViewModel> = {
    HelpViewModel(
        get(),
    )
}
