/*
 * Koin definition that builds ContactUsViewModel with no injected dependencies.
 */
package com.dalrevel.di

import com.dalrevel.feature.help.fragment.ContactUsViewModel
import org.koin.core.definition.Definition

internal val ContactUsDefinition: Definition<ContactUsViewModel> = { ContactUsViewModel() }
