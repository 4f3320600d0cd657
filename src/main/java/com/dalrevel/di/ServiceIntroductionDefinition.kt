/*
 * Koin definition building ServiceIntroductionViewModel, whose single constructor argument the
 * container resolves from its parameter type.
 */
package com.dalrevel.di

import com.dalrevel.feature.home.serviceOverview.ServiceIntroductionViewModel
import org.koin.core.definition.Definition

internal val ServiceIntroductionDefinition: Definition<ServiceIntroductionViewModel> = {
    ServiceIntroductionViewModel(
        get(),
    )
}
