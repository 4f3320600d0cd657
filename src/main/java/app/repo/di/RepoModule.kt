/*
 * Registers the app's repositories with Koin, each as one shared instance. Every constructor
 * argument is filled by get(), which looks up a matching definition in the Koin graph by type when
 * the instance is first built.
 */
package app.repo.di

import app.repo.AddonsRepository
import app.repo.AuthRepository
import app.repo.CarWashCatalogRepository
import app.repo.CarWashRepository
import app.repo.CardRepository
import app.repo.FavouriteLocationsRepository
import app.repo.LoyaltyRepository
import app.repo.NotificationRepository
import app.repo.OffersRepository
import app.repo.OrderRepository
import app.repo.VehicleRepository
import app.repo.WalletRepository
import app.repo.ZoneRepository
import app.repo.country.AppConfig
import app.repo.country.AppRepository
import org.koin.dsl.module

val repoModule = module {
    // getConfig() runs once, on first request, and later lookups receive that same object.
    single { AppConfig.getConfig() }

    // Each get() resolves by parameter type, so all four types must have definitions in the loaded
    // modules, or Koin throws when this is first requested.
    single { AppRepository(get(), get(), get(), get()) }

    single { AuthRepository(get()) }

    single { FavouriteLocationsRepository(get()) }

    single { VehicleRepository(get()) }

    single { ZoneRepository(get()) }

    single { NotificationRepository(get()) }

    single { CardRepository(get()) }

    single { OrderRepository(get()) }

    single { CarWashCatalogRepository(get()) }

    single { CarWashRepository(get()) }

    single { AddonsRepository(get(), get()) }

    single { OffersRepository(get()) }

    single { WalletRepository(get()) }

    single { LoyaltyRepository(get()) }
}
