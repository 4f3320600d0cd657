/*
 * Koin definition that builds BookingViewModel, which takes no injected dependencies.
 */
package com.dalrevel.di

import com.dalrevel.feature.home.BookingViewModel
import org.koin.core.definition.Definition

internal val HomeFragmentDefinition: Definition<BookingViewModel> = {
    BookingViewModel()
}
