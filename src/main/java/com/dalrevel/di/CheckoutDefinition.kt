package com.dalrevel.di

import com.dalrevel.feature.checkout.CheckoutViewModel
import org.koin.core.definition.Definition

/**
 * Nine bindings are required; get() calls run top to bottom and the first missing one throws.
 */
internal val CheckoutDefinition: Definition<CheckoutViewModel> = {
    CheckoutViewModel(
        resources = get(),
        paymentMethodsLoader = get(),
        orderRepository = get(),
        carWashRepository = get(),
        addonsRepository = get(),
        loyaltyRepository = get(),
        zoneRepository = get(),
        cardRepository = get(),
        appSettings = get(),
    )
}
