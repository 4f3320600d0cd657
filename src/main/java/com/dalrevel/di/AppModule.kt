package com.dalrevel.di

import app.common.resources.StringResourceProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module providing app version metadata and the string resource provider.
 */
val module = module {
    // App metadata
    single(named("VERSION_CODE")) { 260 }
    single(named("VERSION_NAME")) { "v4.12.1" }
    // Bound as a String, unlike the Int VERSION_CODE, so lookups must request String with this
    // exact qualifier.
    single(named("API_VERSION_CODE")) { "120" }

    // String resolver
    single<StringResourceProvider> { StringResourceProvider(androidContext()) }
}

/**
 * with() brings the member extension defineBindings into scope here.
 */
val appModule: Module = module { with(ModuleBindings) { defineBindings() } }
