/*
 * Registers constructor bindings for a set of feature classes on a Koin module so callers can
 * inject them by type. Every binding here is a factory, so each lookup builds a new instance and
 * no instance is shared between callers. Constructor arguments come from get(), which Koin
 * resolves by parameter type from the loaded dependency graph.
 */
package com.dalrevel.di

import com.dalrevel.feature.checkout.paymentmethods.PaymentMethodsLoader
import com.dalrevel.feature.home.summary.OffersViewModel
import com.dalrevel.feature.home.summary.PeakHoursViewModel
import com.dalrevel.feature.home.summary.TodaysOrdersViewModel
import com.dalrevel.feature.offers.PurchasedOffersContract.PurchasedOffersLoader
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
     * Being an extension on Module, this only takes effect when called inside a module definition
     * that is then loaded into Koin.
     */
    fun Module.defineBindings() {
        factory {
            // Each get() takes its type from the matching constructor parameter; if no definition
            // for that type is loaded, Koin throws when this factory runs, not when the module is
            // declared.
            TodaysOrdersViewModel(
                get(),
                get(),
                get()
            )
        }

        factory {
            PeakHoursViewModel(
                get()
            )
        }

        factory {
            OrdersListUseCase(
                get(),
                get()
            )
        }

        factory {
            TrackingDispatcher(
                get(),
                get()
            )
        }

        factory {
            OrderDetailUseCase(
                get(),
                get(),
                get(),
                get()
            )
        }

        factory {
            TrackingEtaLoader(
                get(),
                get()
            )
        }

        // Same resolution as the multi-line blocks, written inline for a single dependency.
        factory { HelpUseCase(get()) }

        factory {
            OrderAddonsLoader(
                get(),
                get(),
                get()
            )
        }

        factory {
            CarWashOrderLoader(
                get(),
                get()
            )
        }

        factory {
            DeleteCardViewModel(
                get(),
                get()
            )
        }

        factory {
            OffersViewModel(
                get()
            )
        }

        factory {
            PaymentMethodsLoader(
                get(),
                get(),
                get()
            )
        }

        factory {
            PurchasedOffersLoader(
                get()
            )
        }

        factory {
            AddPaymentCardViewModel(
                get(),
                get()
            )
        }

        factory {
            WalletFundFetcher(
                get(),
                get()
            )
        }

        // A class added here needs every one of its constructor dependencies bound in some loaded
        // module, or resolving it fails at runtime.
        factory { RewardsUseCase(get()) }
    }
}
