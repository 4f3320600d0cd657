/*
 * Koin definition building CheckoutViewModel; each of the nine get() calls infers its type from
 * the matching constructor parameter.
 */
package com.dalrevel.di

import com.dalrevel.feature.checkout.CheckoutViewModel
import org.koin.core.definition.Definition

internal val CheckoutDefinition: Definition<CheckoutViewModel> = {
    CheckoutViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
