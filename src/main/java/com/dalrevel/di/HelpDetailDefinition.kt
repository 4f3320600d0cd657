/*
 * Koin definition that builds HelpCentreDetailViewModel through its no-argument constructor,
 * injecting nothing.
 */
package com.dalrevel.di

import com.dalrevel.feature.help.detail.HelpCentreDetailViewModel
import org.koin.core.definition.Definition

internal val HelpDetailDefinition: Definition<HelpCentreDetailViewModel> = { HelpCentreDetailViewModel() }
