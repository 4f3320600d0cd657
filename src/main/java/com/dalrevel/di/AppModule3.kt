/*
 * Builds one Koin module that registers view models for the home, wallet, orders, rewards,
 * tracking, location, vehicle, help, offer, checkout and payment feature packages. The nested
 * ViewModelModule holds factory objects shaped as Function2<Scope, DefinitionParameters, T>, and
 * the module block wraps each one in a viewModel lambda that passes in the Koin scope as receiver
 * and the call-site parameters as it. A second group of definitions is handed straight to
 * viewModel as definition arguments, and a last group is built inline with get(). Constructor
 * arguments are looked up from the scope by type only when a view model is requested, so the order
 * of registration inside the block does not matter, but every type asked for must be provided by
 * some module loaded next to this one.
 */
package com.dalrevel.di

import com.dalrevel.feature.checkout.addOns.AddonsViewModel
import com.dalrevel.feature.checkout.CheckoutConfirmationViewModel
import com.dalrevel.feature.checkout.CheckoutViewModel2
import com.dalrevel.feature.checkout.PaymentRetryViewModel
import com.dalrevel.feature.offers.HowItWorksViewModel
import com.dalrevel.feature.offers.OfferPurchaseViewModel
import com.dalrevel.feature.offers.OffersListViewModel
import com.dalrevel.feature.offers.PurchasedOffersViewModel
import com.dalrevel.feature.offers.fragment.MyOffersViewModel
import com.dalrevel.feature.offers.fragment.OffersViewModel
import com.dalrevel.feature.payments.AddCardViewModel
import com.dalrevel.feature.payments.VerifyViewModel
import com.dalrevel.feature.vehicles.VehicleFormViewModel
import com.dalrevel.feature.help.HelpViewModel
import com.dalrevel.feature.help.fragment.HelpCentreListViewModel
import com.dalrevel.feature.home.DashboardViewModel
import com.dalrevel.feature.home.engineSize.EngineSizeViewModel
import com.dalrevel.feature.home.serviceOverview.OilChangeOverviewViewModel
import com.dalrevel.feature.home.tyreSize.TyreListViewModel
import com.dalrevel.feature.locations.LocationNavigator
import com.dalrevel.feature.locations.searchLocation.SearchLocationViewModel
import com.dalrevel.feature.orders.OrdersViewModel
import com.dalrevel.feature.orders.fragment.OrdersListViewModel
import com.dalrevel.feature.rewards.RewardsViewModel
import com.dalrevel.feature.rewards.RewardsHistoryViewModel
import com.dalrevel.feature.rewards.fragment.RewardsListViewModel
import com.dalrevel.feature.tracking.cancellation.CancellationViewModel
import com.dalrevel.feature.tracking.detail.OrderDetailViewModel
import com.dalrevel.feature.tracking.help.HelpNavigationViewModel
import com.dalrevel.feature.tracking.reschedule.OrderRescheduleViewModel
import com.dalrevel.feature.tracking.statusProgress.StatusProgressViewModel
import com.dalrevel.feature.tracking.updateLocation.UpdateLocationViewModel
import com.dalrevel.feature.vehicles.color.SelectColorViewModel
import com.dalrevel.feature.vehicles.fuelType.FuelTypeViewModel
import com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel
import com.dalrevel.feature.vehicles.makeModel.VehicleModelViewModel
import com.dalrevel.feature.vehicles.plateDetails.PlateDetailsViewModel
import com.dalrevel.feature.vehicles.vehicleName.VehicleNameViewModel
import com.dalrevel.feature.wallet.WalletNavigationViewModel
import com.dalrevel.feature.wallet.WalletViewModel
import com.dalrevel.feature.wallet.fragment.WalletFundViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Exposes only the module property; Kotlin initialises the object on first access, builds the
 * module once then and hands back the same instance afterwards.
 */
object AppModule3 {

    /**
     * Private, so these factory objects are reachable only from inside AppModule3 and only through
     * the ViewModelModule qualifier. None of them reads p2, so values passed with parametersOf
     * when a view model is requested never reach these constructors; every argument comes from
     * p1.get(), which is reified and resolves the type Kotlin infers for that constructor
     * position.
     */
    private object ViewModelModule {



        /**
         * Six lookups, one per constructor parameter, each resolved by the declared type of its
         * position; adding a parameter to DashboardViewModel needs one more p1.get() here. The
         * trailing comma after the sixth call is legal Kotlin and adds no argument.
         */
        object HomeViewModelDefinition : Function2<Scope, DefinitionParameters, DashboardViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): DashboardViewModel {
                return DashboardViewModel(
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),
                    p1.get(),

                    )
            }
        }

            /**
             * Four lookups made at creation time; if any of the four types has no definition in a
             * loaded module, Koin throws when this view model is first requested, not when the
             * module is built.
             */
            object WalletPresenterDefinition : Function2<Scope, DefinitionParameters, WalletViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): WalletViewModel {
                return WalletViewModel(p1.get(), p1.get(), p1.get(), p1.get())
            }

        }

        /**
         * Three scope lookups, resolved in constructor order, one per WalletFundViewModel
         * parameter.
         */
        object WalletFragmentDefinition : Function2<Scope, DefinitionParameters, WalletFundViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): WalletFundViewModel {
                return WalletFundViewModel(p1.get(), p1.get(), p1.get())
            }

        }

            /**
             * Two lookups; both come from p1, so they share whatever scope the caller resolved the
             * view model from.
             */
            object OrderListDefinition : Function2<Scope, DefinitionParameters, OrdersViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): OrdersViewModel {
                return OrdersViewModel(p1.get(), p1.get())
            }

        }

        /**
         * Built with no arguments, so neither p1 nor p2 is used; the object exists only so Koin
         * can create the view model through the viewModel DSL.
         */
        object OrdersFragmentDefinition : Function2<Scope, DefinitionParameters, OrdersListViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): OrdersListViewModel {
                return OrdersListViewModel()
            }

        }


        /**
         * One lookup, typed by OrderDetailViewModel's single constructor parameter.
         */
        object TrackingDetailDefinition : Function2<Scope, DefinitionParameters, OrderDetailViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): OrderDetailViewModel {
                return OrderDetailViewModel(p1.get())
            }

        }

        /**
         * Four scope lookups; a missing definition for any of them fails only when this view model
         * is first requested.
         */
        object RewardsDefinition : Function2<Scope, DefinitionParameters, RewardsViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): RewardsViewModel {
                return RewardsViewModel(p1.get(), p1.get(), p1.get(), p1.get())
            }

        }

        /**
         * One lookup, typed by RewardsHistoryViewModel's single constructor parameter.
         */
        object RewardsPresenterDefinition : Function2<Scope, DefinitionParameters, RewardsHistoryViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): RewardsHistoryViewModel {
                return RewardsHistoryViewModel(p1.get())
            }

        }
        /**
         * No constructor arguments, so the scope is not consulted.
         */
        object RewardsFragmentDefinition : Function2<Scope, DefinitionParameters, RewardsListViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): RewardsListViewModel {
                return RewardsListViewModel()
            }

        }

        object WalletControllerDefinition : Function2<Scope, DefinitionParameters, WalletNavigationViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): WalletNavigationViewModel {
                return WalletNavigationViewModel()
            }

        }

        object AddOnsDefinition : Function2<Scope, DefinitionParameters, AddonsViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): AddonsViewModel {
                return AddonsViewModel()
            }

        }

        /**
         * One lookup, typed by StatusProgressViewModel's single constructor parameter.
         */
        object StatusProgressDefinition : Function2<Scope, DefinitionParameters, StatusProgressViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): StatusProgressViewModel {
                return StatusProgressViewModel(p1.get())
            }

        }

        /**
         * Three lookups resolved in constructor order when the view model is created.
         */
        object CancellationTrackerDefinition : Function2<Scope, DefinitionParameters, CancellationViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): CancellationViewModel {
                return CancellationViewModel(p1.get(), p1.get(), p1.get())
            }

        }

        object RescheduleDefinition : Function2<Scope, DefinitionParameters, OrderRescheduleViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): OrderRescheduleViewModel {
                return OrderRescheduleViewModel(p1.get(), p1.get(), p1.get())
            }

        }

        object UpdateLocationDefinition : Function2<Scope, DefinitionParameters, UpdateLocationViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): UpdateLocationViewModel {
                return UpdateLocationViewModel(p1.get(), p1.get())
            }

        }

        /**
         * The viewModel DSL requires the created type to extend ViewModel, so LocationNavigator
         * must do so for this module to compile even though its name does not say so.
         */
        object LocationListDefinition : Function2<Scope, DefinitionParameters, LocationNavigator> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): LocationNavigator {
                return LocationNavigator()
            }

        }

        object SearchLocationDefinition : Function2<Scope, DefinitionParameters, SearchLocationViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): SearchLocationViewModel {
                return SearchLocationViewModel()
            }

        }


        object VehicleNameDefinition : Function2<Scope, DefinitionParameters, VehicleNameViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): VehicleNameViewModel {
                return VehicleNameViewModel()
            }

        }

        object PlateDetailsDefinition : Function2<Scope, DefinitionParameters, PlateDetailsViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): PlateDetailsViewModel {
                return PlateDetailsViewModel()
            }

        }

        /**
         * VehicleMakeViewModel and VehicleModelViewModel are distinct types, so this definition
         * and the next one do not collide even though both take one scope lookup.
         */
        object MakeModelDefinition : Function2<Scope, DefinitionParameters, VehicleMakeViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): VehicleMakeViewModel {
                return VehicleMakeViewModel(p1.get())
            }

        }

        object MakeModelSelectorDefinition : Function2<Scope, DefinitionParameters, VehicleModelViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): VehicleModelViewModel {
                return VehicleModelViewModel(p1.get())
            }

        }

        object TrackingHelpDefinition : Function2<Scope, DefinitionParameters, HelpNavigationViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): HelpNavigationViewModel {

                return HelpNavigationViewModel()

            }

        }

        object HelpDefinition : Function2<Scope, DefinitionParameters, HelpViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): HelpViewModel {

                return HelpViewModel()

            }

        }

        object HelpFragmentDefinition : Function2<Scope, DefinitionParameters, HelpCentreListViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): HelpCentreListViewModel {

                return HelpCentreListViewModel()

            }

        }

        object TyreSizeDefinition : Function2<Scope, DefinitionParameters, TyreListViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): TyreListViewModel {

                return TyreListViewModel(p1.get())

            }

        }

        object ServiceOverviewDefinition : Function2<Scope, DefinitionParameters, OilChangeOverviewViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): OilChangeOverviewViewModel {

                return OilChangeOverviewViewModel(p1.get())

            }

        }

        /**
         * Two lookups, one per EngineSizeViewModel constructor parameter.
         */
        object EngineSizeDefinition : Function2<Scope, DefinitionParameters, EngineSizeViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): EngineSizeViewModel {

                return EngineSizeViewModel(p1.get(), p1.get())

            }

        }

        object ColorPickerDefinition : Function2<Scope, DefinitionParameters, SelectColorViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): SelectColorViewModel {

                return SelectColorViewModel()

            }

        }


        object FuelTypeDefinition : Function2<Scope, DefinitionParameters, FuelTypeViewModel> {
            override fun invoke(p1: Scope, p2: DefinitionParameters): FuelTypeViewModel {

                return FuelTypeViewModel()

            }

        }

    }

    /**
     * Koin runs this block immediately and it only records definitions; no view model constructor
     * runs until a view model of that type is requested, and inside the block this is the Koin
     * Module.
     */
    val module = module {

        // Inside viewModel, this is the requesting Scope and it is the DefinitionParameters,
        // matching the p1 and p2 order of the Function2 objects.
        viewModel { ViewModelModule.HomeViewModelDefinition.invoke(this, it) }




        viewModel { ViewModelModule.WalletPresenterDefinition.invoke(this, it) }

            viewModel { ViewModelModule.WalletFragmentDefinition.invoke(this, it) }

            // No qualifier is passed to viewModel here, so Koin keys each definition by its class
            // alone; OrdersViewModel and OrdersListViewModel are different classes and resolve
            // separately.
            viewModel { ViewModelModule.OrderListDefinition.invoke(this, it) }

            viewModel { ViewModelModule.OrdersFragmentDefinition.invoke(this, it) }

            viewModel { ViewModelModule.TrackingDetailDefinition.invoke(this, it) }

            viewModel { ViewModelModule.RewardsDefinition.invoke(this, it) }

            // Registered before RewardsPresenterDefinition although declared after it; that is
            // harmless because lookups happen lazily by type, not by position in the block.
            viewModel { ViewModelModule.RewardsFragmentDefinition.invoke(this, it) }

            viewModel { ViewModelModule.RewardsPresenterDefinition.invoke(this, it) }

            viewModel { ViewModelModule.WalletControllerDefinition.invoke(this, it) }

            viewModel { ViewModelModule.AddOnsDefinition.invoke(this, it) }

            viewModel { ViewModelModule.StatusProgressDefinition.invoke(this, it) }

            viewModel { ViewModelModule.CancellationTrackerDefinition.invoke(this, it) }

            viewModel { ViewModelModule.RescheduleDefinition.invoke(this, it) }

            viewModel { ViewModelModule.UpdateLocationDefinition.invoke(this, it) }

            // Registers LocationNavigator under its own class, so it is obtained as a view model
            // like the others.
            viewModel { ViewModelModule.LocationListDefinition.invoke(this, it) }

            viewModel { ViewModelModule.SearchLocationDefinition.invoke(this, it) }

            viewModel { ViewModelModule.VehicleNameDefinition.invoke(this, it) }

            viewModel { ViewModelModule.PlateDetailsDefinition.invoke(this, it) }

            viewModel { ViewModelModule.MakeModelDefinition.invoke(this, it) }

            viewModel { ViewModelModule.MakeModelSelectorDefinition.invoke(this, it) }

            viewModel { ViewModelModule.TrackingHelpDefinition.invoke(this, it) }


            viewModel { ViewModelModule.HelpDefinition.invoke(this, it) }

            viewModel { ViewModelModule.HelpFragmentDefinition.invoke(this, it) }

            viewModel { ViewModelModule.TyreSizeDefinition.invoke(this, it) }

            viewModel { ViewModelModule.ServiceOverviewDefinition.invoke(this, it) }

            viewModel { ViewModelModule.EngineSizeDefinition.invoke(this, it) }

            viewModel { ViewModelModule.ColorPickerDefinition.invoke(this, it) }

            viewModel { ViewModelModule.FuelTypeDefinition.invoke(this, it) }

            // The screens' own definitions, each in its *Definition.kt file.
            viewModel(definition = AuthDefinition)
            // Passed by reference instead of being wrapped in a lambda, so each of these values
            // must already have Koin's definition type, a function with the Scope as receiver,
            // taking DefinitionParameters and returning the view model. No import covers these
            // names, so they resolve from package com.dalrevel.di.
            viewModel(definition = CheckoutDefinition)
            viewModel(definition = HelpDetailDefinition)
            viewModel(definition = ContactUsDefinition)
            viewModel(definition = HomeFragmentDefinition)
            viewModel(definition = HomeServiceDetailDefinition)
            viewModel(definition = HomeServiceListDefinition)
            // Refers to a name in package com.dalrevel.di, not to the nested
            // ViewModelModule.HomeViewModelDefinition registered at the top, which can only be
            // reached with its qualifier.
            viewModel(definition = HomeViewModelDefinition2)
            viewModel(definition = LocationsDetailDefinition)
            viewModel(definition = LocationsListDefinition)
            viewModel(definition = LocationsViewModelDefinition)
            viewModel(definition = ProfileDefinition)
            viewModel(definition = PromoOffersDefinition)
            viewModel(definition = RewardsDetailDefinition)
            viewModel(definition = RewardsListDefinition)
            viewModel(definition = ServiceDetailDefinition)
            viewModel(definition = ServiceIntroductionDefinition)
            viewModel(definition = SideMenuDefinition)
            viewModel(definition = TimeSlotDefinition)
            viewModel(definition = TrackingDefinition)
            viewModel(definition = RatingDefinition)
            viewModel(definition = HelpViewModelDefinition)
            viewModel(definition = TyrePriceDefinition)
            viewModel(definition = UpSellingCarWashDefinition)
            viewModel(definition = VehicleListDefinition)
            viewModel(definition = VehiclesDefinition)

            // View models the screens obtain that had no definition.
            viewModel { VehicleFormViewModel(get()) }
            // The get() calls in this group belong to the lambda's Scope receiver, so they resolve
            // exactly as p1.get() does in the nested objects.
            viewModel { OffersViewModel() }
            viewModel { MyOffersViewModel() }
            // Two lookups, typed by PurchasedOffersViewModel's constructor parameters and resolved
            // on creation.
            viewModel { PurchasedOffersViewModel(get(), get()) }
            viewModel { OffersListViewModel(get(), get()) }
            viewModel { HowItWorksViewModel(get()) }
            // Two scope lookups resolved in constructor order; a missing definition for either
            // surfaces only when this view model is requested.
            viewModel { OfferPurchaseViewModel(get(), get()) }
            viewModel { PaymentRetryViewModel() }
            // Five lookups made each time Koin runs this lambda; an Android ViewModelStore keeps
            // the first instance for its owner, so later requests from that owner reuse it without
            // running the lambda again.
            viewModel { CheckoutViewModel2(get(), get(), get(), get(), get()) }
            viewModel { CheckoutConfirmationViewModel() }
            viewModel { AddCardViewModel(get()) }
            // Two lookups, one per VerifyViewModel constructor parameter, resolved from the
            // requesting scope.
            viewModel { VerifyViewModel(get(), get()) }

    }

}
