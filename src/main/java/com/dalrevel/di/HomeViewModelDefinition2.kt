package com.dalrevel.di

import com.dalrevel.feature.home.HomeViewModel
import org.koin.core.definition.Definition

/**
 * Builds com.dalrevel.feature.home.HomeViewModel; todaysOrders and offers are resolved by type.
 */
internal val HomeViewModelDefinition2: Definition<HomeViewModel> = {
    HomeViewModel(
        get(),
        get(),
        get(),
        get(),
    )
}
