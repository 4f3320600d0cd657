/*
 * Koin definition building PhoneLoginViewModel, resolving its single constructor dependency by
 * type.
 */
package com.dalrevel.di

import com.dalrevel.feature.auth.PhoneLoginViewModel
import org.koin.core.definition.Definition

internal val AuthDefinition: Definition<PhoneLoginViewModel> = {
    PhoneLoginViewModel(
        get(),
    )
}
