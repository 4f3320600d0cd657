package com.dalrevel.di

import com.dalrevel.feature.home.booking.HomeViewModel
import org.koin.core.definition.Definition

/**
 * This is the booking package HomeViewModel, distinct from com.dalrevel.feature.home.HomeViewModel.
 */
internal val HomeServiceDetailDefinition: Definition<HomeViewModel> = {
    HomeViewModel(
        get(),
        get(),
        get(),
        get(),
    )
}
