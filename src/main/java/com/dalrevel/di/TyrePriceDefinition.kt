/*
 * Koin definition building TyrePriceViewModel, its single dependency resolved by type.
 */
package com.dalrevel.di

import com.dalrevel.feature.home.tyreSize.TyrePriceViewModel
import org.koin.core.definition.Definition

internal val TyrePriceDefinition: Definition<TyrePriceViewModel> = {
    TyrePriceViewModel(
        get(),
    )
}
