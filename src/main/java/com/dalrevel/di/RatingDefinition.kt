/*
 * Koin definition building RatingViewModel, with its three dependencies each resolved by parameter
 * type.
 */
package com.dalrevel.di

import com.dalrevel.feature.tracking.rating.RatingViewModel
import org.koin.core.definition.Definition

internal val RatingDefinition: Definition<RatingViewModel> = {
    RatingViewModel(
        get(),
        get(),
        get(),
    )
}
