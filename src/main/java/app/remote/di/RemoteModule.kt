/*
 * Declares the Koin bindings through which the app obtains its remote data sources and
 * repositories. Each one is built on first request, and get() fills its constructor arguments from
 * the definitions the loaded modules hold, so the order of the listing here does not matter.
 */
package app.remote.di

import app.remote.AddonsRemoteRepository
import app.remote.AuthRemoteDataSource
import app.remote.CardRemoteRepository
import app.remote.CarWashOrderRemoteSource
import app.remote.FavLocationRemoteSource
import app.remote.LoyaltyRemoteSource
import app.remote.NotificationRemoteSource
import app.remote.OffersRemoteSource
import app.remote.OrderRemoteRepository
import app.remote.ServiceCatalogRemoteSource
import app.remote.VehicleRemoteRepository
import app.remote.WalletRemoteRepository
import app.remote.ZoneRemoteRepository
import app.remote.config.ConfigRemoteDataSource
import app.remote.config.FirebaseConfigDataSource
import app.remote.config2.AssetJsonReader
import app.remote.config2.RemoteConfigManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin module for the remote data sources and repositories; every definition
 * is a single.
 */
val remoteModule =
    module {
        // androidContext() only works if the Android context was registered when Koin was started;
        // otherwise building this reader throws.
        single { AssetJsonReader(androidContext()) }
        // Each get() is resolved by the type of the matching constructor parameter; a type with no
        // definition in any loaded module makes creation fail at first use.
        single { ServiceCatalogRemoteSource(get(), get(), get()) }
        single { CarWashOrderRemoteSource(get()) }
        single { AddonsRemoteRepository(get()) }
        single { WalletRemoteRepository(get()) }
        single { VehicleRemoteRepository(get(), get()) }
        single { FavLocationRemoteSource(get(), get()) }
        single { AuthRemoteDataSource(get(), get(), get(), get()) }
        single { ConfigRemoteDataSource(get()) }
        single { OffersRemoteSource(get()) }
        // These two are built with no injected dependencies.
        single { FirebaseConfigDataSource() }
        single { RemoteConfigManager() }
        single { OrderRemoteRepository(get(), get(), get(), get()) }
        single { CardRemoteRepository(get(), get(), get(), get()) }
        single { ZoneRemoteRepository(get(), get()) }
        single { LoyaltyRemoteSource(get(), get()) }
        single { NotificationRemoteSource(get(), get()) }
    }
