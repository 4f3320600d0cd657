/*
 * Declares Koin singletons for PrefsStore, built from the Android context, and AppSettings, whose
 * constructor argument Koin resolves through get().
 */
package app.common.di

import app.common.AppSettings
import app.common.PrefsStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val commonModule = module {
    single<PrefsStore> {
        PrefsStore(androidContext())
    }

    single<AppSettings> {
        AppSettings(get())
    }
}
