/*
 * Koin definition building ProfileViewModel from one dependency resolved by type.
 */
package com.dalrevel.di

import com.dalrevel.feature.profile.ProfileViewModel
import org.koin.core.definition.Definition

internal val ProfileDefinition: Definition<ProfileViewModel> = {
    ProfileViewModel(
        get(),
    )
}
