/*
 * Declares a Koin module with one singleton ContextHolder built from the Android context.
 */
package app.core.di

import app.core.date.ContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

@JvmField
val coreModule = module {
    single<ContextHolder> {
        ContextHolder(androidContext())
    }
}
