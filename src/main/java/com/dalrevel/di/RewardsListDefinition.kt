/*
 * Koin definition building CheckoutIntroductionViewModel from the rewards fragment package, with
 * its one dependency resolved by type.
 */
package com.dalrevel.di

import com.dalrevel.feature.rewards.fragment.CheckoutIntroductionViewModel
import org.koin.core.definition.Definition

internal val RewardsListDefinition: Definition<CheckoutIntroductionViewModel> = {
    CheckoutIntroductionViewModel(
        get(),
    )
}
