/*
 * Koin definition building PromoOffersViewModel, resolving its two constructor dependencies by
 * parameter type.
 */
package com.dalrevel.di

import com.dalrevel.feature.checkout.promoOffers.PromoOffersViewModel
import org.koin.core.definition.Definition

internal val PromoOffersDefinition: Definition<PromoOffersViewModel> = {
    PromoOffersViewModel(
        get(),
        get(),
    )
}
