/*
 * Koin definition building TimeSlotViewModel, with its one dependency resolved by type.
 */
package com.dalrevel.di

import com.dalrevel.feature.home.timeSlot.TimeSlotViewModel
import org.koin.core.definition.Definition

internal val TimeSlotDefinition: Definition<TimeSlotViewModel> = {
    TimeSlotViewModel(
        get(),
    )
}
