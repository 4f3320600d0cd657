/*
 * Koin definition building RewardsIntroductionViewModel from the rewards fragment package,
 * resolving its one dependency by type.
 */
package com.dalrevel.di

import com.dalrevel.feature.rewards.fragment.RewardsIntroductionViewModel
import org.koin.core.definition.Definition

internal val RewardsDetailDefinition: Definition<RewardsIntroductionViewModel> = {
    RewardsIntroductionViewModel(
        get(),
    )
}
