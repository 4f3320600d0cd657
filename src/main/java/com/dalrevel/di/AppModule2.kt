package com.dalrevel.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * with() brings the member extension defineBindings into scope here.
 */
val appModule: Module = module { with(ModuleBindings) { defineBindings() } }
