/*
 * Koin definition building OrderTrackingViewModel; each of its seven get() calls resolves the
 * dependency whose type its constructor parameter declares.
 */
package com.dalrevel.di

import com.dalrevel.feature.tracking.OrderTrackingViewModel
import org.koin.core.definition.Definition

internal val TrackingDefinition: Definition<OrderTrackingViewModel> = {
    OrderTrackingViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
