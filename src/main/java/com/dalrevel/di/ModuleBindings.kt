package com.dalrevel.di

import com.dalrevel.feature.checkout.paymentmethods.PaymentMethodsLoader
import com.dalrevel.feature.home.summary.OffersViewModel
import com.dalrevel.feature.home.summary.PeakHoursViewModel
import com.dalrevel.feature.home.summary.TodaysOrdersViewModel
import com.dalrevel.feature.offers.purchased.PurchasedOffersLoader
import com.dalrevel.feature.orders.usecase.OrdersListUseCase
import com.dalrevel.feature.payments.cards.AddPaymentCardViewModel
import com.dalrevel.feature.payments.cards.DeleteCardViewModel
import com.dalrevel.feature.rewards.transactions.RewardsUseCase
import com.dalrevel.feature.tracking.detail2.CarWashOrderLoader
import com.dalrevel.feature.tracking.detail2.HelpUseCase
import com.dalrevel.feature.tracking.detail2.OrderAddonsLoader
import com.dalrevel.feature.tracking.detail2.OrderDetailUseCase
import com.dalrevel.feature.tracking.detail2.TrackingDispatcher
import com.dalrevel.feature.tracking.detail2.TrackingEtaLoader
import com.dalrevel.feature.wallet.fund.WalletFundFetcher
import org.koin.core.module.Module

internal object ModuleBindings {

    /**
     * A member extension, so it is callable only with ModuleBindings in scope. Each get() is
     * resolved by its parameter type when an instance is built, so a missing definition fails at
     * that request, not when the module loads.
     */
    fun Module.defineBindings() {
        // Every definition here is a factory: each request builds a fresh instance, so view models
        // and loaders never share state between callers.
        factory {
            TodaysOrdersViewModel(
                repo = get(),
                carWashRepo = get(),
                appSettings = get()
            )
        }

        factory {
            PeakHoursViewModel(
                appSettings = get()
            )
        }

        factory {
            OrdersListUseCase(
                repo = get(),
                carWash = get()
            )
        }

        // Named arguments tie each get() to its parameter, so reordering constructor parameters
        // does not change what is injected.
        factory {
            TrackingDispatcher(
                orderLoader = get(),
                carWashLoader = get()
            )
        }

        factory {
            OrderDetailUseCase(
                repo = get(),
                loyaltyRepository = get(),
                appSettings = get(),
                strings = get()
            )
        }

        factory {
            TrackingEtaLoader(
                appSettings = get(),
                analytics = get()
            )
        }

        factory { HelpUseCase(repo = get()) }

        factory {
            OrderAddonsLoader(
                repo = get(),
                appSettings = get(),
                strings = get()
            )
        }

        factory {
            CarWashOrderLoader(
                carWashRepository = get(),
                strings = get()
            )
        }

        factory {
            DeleteCardViewModel(
                repo = get(),
                appSettings = get()
            )
        }

        factory {
            OffersViewModel(
                repo = get()
            )
        }

        factory {
            PaymentMethodsLoader(
                repo = get(),
                walletRepository = get(),
                appSettings = get()
            )
        }

        factory {
            PurchasedOffersLoader(
                repo = get()
            )
        }

        factory {
            AddPaymentCardViewModel(
                repo = get(),
                appSettings = get()
            )
        }

        factory {
            WalletFundFetcher(
                walletRepository = get(),
                appSettings = get()
            )
        }

        factory { RewardsUseCase(loyaltyRepository = get()) }
    }
}
