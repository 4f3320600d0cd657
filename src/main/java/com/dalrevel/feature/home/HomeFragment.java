/*
 * Builds and drives the home screen: a pager of order, offer, referral and reminder cards above a
 * bottom sheet that lists services and vehicles. onCreateView inflates the view once, reads the
 * injected flag checks and binds the view models. onViewCreated wires observers, the card pager,
 * the sheet and both lists the first time only. LiveData callbacks then turn view-model state into
 * sheet height, visibility and navigation events on BookingViewModel, LocationNavigator and
 * VehicleFormViewModel. A Handler-posted runnable auto-scrolls the card pager; it is restarted on
 * each order load and stopped in onPause and onResume.
 */
package com.dalrevel.feature.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.common.AppSettings;
import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.external.analytics.flags.AdsFlagCheck;
import app.external.analytics.flags.NotificationFlagCheck;
import app.external.analytics.flags.PrivacyFlagCheck;
import app.external.analytics.flags.TrackingFlagCheck;
import app.external.image.ImageLoader;
import app.models.carwash.order.CWDataBM;
import app.models.offers.OfferBM;
import app.models.order.OrderBusinessModel;
import app.models.order.OrdersItem;
import app.models.service.Service;
import app.models.vehicle.VehicleBM;
import app.repo.country.UserSession;

import com.dalrevel.adapter.OrdersAdapter;
import com.dalrevel.adapter.ServiceListAdapter;
import com.dalrevel.adapter.VehicleAdapter;
import com.dalrevel.databinding.HomeFragmentBinding;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.helper.Event;
import com.dalrevel.util.map.IndexCallback;
import com.dalrevel.feature.home.fuelReminder.FuelReminderFragment;
import com.dalrevel.feature.home.booking.ServiceListViewModel;
import com.dalrevel.feature.locations.LocationNavigator;
import com.dalrevel.feature.locations.LocationViewModel;
import com.dalrevel.feature.offers.OfferCheckoutActivity;
import com.dalrevel.feature.sidemenu.misc.ReferralActivity;
import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.feature.vehicles.VehicleFormViewModel;
import com.dalrevel.feature.vehicles.VehicleListViewModel;
import com.dalrevel.structure.BaseFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one view and one setup for the fragment's lifetime: cachedView and initialized make
 * repeated onCreateView and onViewCreated calls reuse the earlier binding, observers and adapters.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Created in setupBottomSheet, so collapseSheetIfExpanded, updateSheetHeight and
     * openOrderTracking all need onViewCreated to have run first.
     */
    private com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheet;

    /**
     * Scoped to this fragment through getViewModel; the view models below come from
     * getSharedViewModel and are shared with other screens of the host activity.
     */
    private HomeViewModel ordersViewModel;
    private LocationViewModel locationViewModel;
    private VehicleListViewModel vehicleViewModel;
    private ServiceListViewModel homeStateViewModel;
    private BookingViewModel serviceViewModel;
    private VehicleFormViewModel addVehicleViewModel;
    private LocationNavigator locationSearchViewModel;

    private HomeFragmentBinding binding;

    private IndexCallback scrollHost;
    /**
     * Root view kept across view re-creation; when set, onCreateView returns it without inflating
     * or binding again.
     */
    private View cachedView;

    /**
     * Set at the end of onViewCreated so observers are registered only once, even though
     * onViewCreated runs each time the cached view is re-attached.
     */
    private boolean initialized = false;
    /**
     * Flipped only by toggleSatellite, so it tracks this fragment's taps rather than any state
     * read back from locationViewModel.
     */
    private boolean satelliteEnabled = false;
    /**
     * Guard shared by showActionButtonsNow and hideActionButtons: each acts only when the flag
     * holds the opposite value, so repeated calls do nothing.
     */
    private boolean buttonsHidden = true;
    /**
     * True while the card pager has at least one item; it raises the sheet peek height, lets the
     * sheet fade the app bar and decides app bar visibility after loading.
     */
    private boolean hasOrderCards = false;
    /**
     * Makes the homepage analytics in onVehiclesChanged fire once per fragment instance, on the
     * first vehicle list delivered.
     */
    private boolean analyticsSent = false;
    /**
     * Taken from the "source" argument set by newInstance and sent with the homepage analytics
     * event; it stays null when the argument is missing.
     */
    private String source;

    /**
     * Shared by autoScrollRunnable and the page-change callback, so a manual swipe moves the next
     * automatic step on from the page the user chose.
     */
    private int currentPage=0;
    /**
     * Created in setupOrdersPager; onPause and onResume call removeCallbacks on it, so they rely
     * on onViewCreated having run.
     */
    private Handler handler;
    /**
     * Kept so the previous mediator can be detached before a new adapter is attached to the pager.
     */
    private TabLayoutMediator tabMediator;

    private AppSettings appPreferences;
    /**
     * Injected checks whose isDisabled() choices are read in navigateToService: in order, in the
     * CAR_WASH, OIL_CHANGE, BATTERY_CHANGE and TYRE_CHANGE branches.
     */
    private TrackingFlagCheck carWashGate;
    private AdsFlagCheck oilChangeGate;
    private PrivacyFlagCheck batteryChangeGate;
    private NotificationFlagCheck tyreChangeGate;

    /**
     * Advances the order card pager every 4.5 s and reposts itself. It stops only when its
     * callbacks are removed from handler, in onPause or onResume. currentPage goes back to 0 after
     * the last page.
     */
    Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Check if ordersAdapter is initialized
            if (ordersAdapter == null) {
                // The adapter exists only after onOrdersLoaded has received a non-empty list;
                // returning here also skips the repost, so scrolling stays stopped until the next
                // order load.
                return;
            }

            // Advance to the next page, looping back to the first after the last one
            if (currentPage >= ordersAdapter.getItemCount() - 1) {
                // With three cards the pages go 0, 1, 2, 0; with a single card getItemCount() - 1
                // is 0, so the page stays at 0 on every run.
                currentPage = 0;
            } else {
                currentPage++;
            }

            // Set the new page
            binding.includedAppBar.viewPager.setCurrentItem(currentPage, true);

            // Repeat the task after 4.5 seconds
            handler.postDelayed(this, 4500);
        }
    };


    private VehicleAdapter vehicleAdapter;
    private ServiceListAdapter serviceAdapter;
    private OrdersAdapter ordersAdapter;

    @Nullable
    @Override

    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Reusing the cached root keeps the binding, adapters and observers made on the first
        // pass; nothing below runs again for that instance.
        if (this.cachedView != null) {
            return this.cachedView;
        }

        // Flag checks are resolved here, before any observer can call navigateToService, which
        // reads them.
        carWashGate = org.koin.java.KoinJavaComponent.get(TrackingFlagCheck.class);
        oilChangeGate = org.koin.java.KoinJavaComponent.get(AdsFlagCheck.class);
        batteryChangeGate = org.koin.java.KoinJavaComponent.get(PrivacyFlagCheck.class);
        tyreChangeGate = org.koin.java.KoinJavaComponent.get(NotificationFlagCheck.class);

        binding = HomeFragmentBinding.inflate(inflater, container, false);
        // Lets the layout's data binding expressions observe LiveData with this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this);

        ordersViewModel =
                org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(
                        this,
                        HomeViewModel.class

                );

        locationViewModel =
                org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, LocationViewModel.class);
        vehicleViewModel =
                org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, VehicleListViewModel.class);
        homeStateViewModel =
                org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, ServiceListViewModel.class);
        serviceViewModel =
                org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, BookingViewModel.class);
        addVehicleViewModel =
                org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, VehicleFormViewModel.class);
        locationSearchViewModel =
                org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, LocationNavigator.class);

        binding.setHomeViewModel(ordersViewModel);
        binding.setLocationsViewModel(locationViewModel);
        binding.setVehiclesViewModel(vehicleViewModel);
        binding.setSlotSummaryViewModel(homeStateViewModel);

        // The "source" argument is optional; without it source stays null and is still passed to
        // the analytics event.
        if (getArguments() != null && getArguments().containsKey("source")) {
            source = getArguments().getString("source");
        }

        this.cachedView = binding.getRoot();

        return this.cachedView;
    }

    @Override
    public void onPause() {
        // Stops auto-scrolling while the fragment is not visible; it restarts only when
        // onOrdersLoaded posts the runnable again.
        handler.removeCallbacks(autoScrollRunnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back, delivery availability is cleared and the home view
        // model is reset; auto-scroll stays off until a new order list arrives.
        locationViewModel.isDeliveryAvailable.setValue(false);
        ordersViewModel.reset();
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onViewCreated(
            @NonNull final View view,
            @Nullable final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // Show the home destination
        serviceViewModel.navigationEvents.setValue(
               new BookingViewModel.NavigationEvent(
                       BookingViewModel.Destination.HOME
               )
        );

        // Runs before the initialized check, so the vehicle selection is committed on every view
        // creation, not only the first.
        vehicleViewModel.commitSelection();
        if (this.initialized) {
            return;
        }

        // Observers are registered before setupOrdersPager creates handler and before the adapters
        // exist, so it relies on LiveData delivering values after this method returns; the
        // following setup steps must also finish before the fragment is marked initialized.
        this.observeViewModels();

        this.setupOrdersPager();

        this.observeLocationData();
        this.setupBottomSheet();
        this.setupServiceList();
        this.setupVehicleList();

        // Read after the observers are registered; onOrdersLoaded passes this value to each
        // OrdersAdapter it creates.
        appPreferences = org.koin.java.KoinJavaComponent.get(AppSettings.class);

        this.initialized = true;
    }

    public void openOfferCheckout(OfferBM offer) {

        // Any exception thrown while building or sending the event, for example from a missing
        // service type or price, is swallowed so the checkout still opens.
        try {
            getAnalytics().trackEvent(
                    EventFactory.offerClicked(
                            offer.getServiceType().toLowerCase(),
                            "home_page",
                            offer.getTitle(),
                            offer.getPrice().getTotal()
                    )
            );
        } catch (Exception e) {
        }

        Intent intent = new Intent(getActivity(), OfferCheckoutActivity.class);
        Bundle b = new Bundle();
        // The offer travels as a Serializable extra keyed by the OfferBM class name.
        b.putSerializable(OfferBM.class.getName(), offer);
        intent.putExtras(b);
        startActivity(intent);
        requireActivity().overridePendingTransition(
                R.anim.slide_in_up,
                R.anim.stay
        );
    }

    /**
     * Returns true only when the sheet was expanded and has now been asked to collapse, so a
     * caller can treat the call as handled; otherwise it leaves the sheet alone and returns false.
     */
    public boolean collapseSheetIfExpanded() {
        if (bottomSheet.getState() !=
                BottomSheetBehavior.STATE_EXPANDED) {
            return false;
        }

        bottomSheet.setState(
                BottomSheetBehavior.STATE_COLLAPSED
        );
        return true;
    }

    private void setupServiceList() {
        // Starts empty; services arrive through onServiceListChanged and vehicles through
        // onItemsUpdated and onVehiclesForSelection.
        serviceAdapter =
                new ServiceListAdapter(
                        new ArrayList<>(),
                        this::onServiceSelected
                );

        binding.includedCard.offersList.setLayoutManager(
                new LinearLayoutManager(getContext())
        );
        binding.includedCard.offersList.setAdapter(serviceAdapter);

        binding.includedCard.contentLayout.setVisibility(View.VISIBLE);
    }

    private void setupVehicleList() {
        // Its callback, onVehiclesForSelection, forwards the adapter's vehicle list to the service
        // adapter and auto-selects when there is exactly one.
        vehicleAdapter = new VehicleAdapter(new ArrayList<>(), this::onVehiclesForSelection);
        binding.includedFooter.rvVehicles.setLayoutManager(
                new LinearLayoutManager(getContext())
        );
        // Nested scrolling is turned off so this list does not compete with the bottom sheet's own
        // drag handling.
        binding.includedFooter.rvVehicles.setNestedScrollingEnabled(false);
        binding.includedFooter.rvVehicles.setAdapter(vehicleAdapter);
        // Registered here and not in observeViewModels because onVehiclesChanged needs
        // vehicleAdapter to exist.
        vehicleViewModel.allVehicles.observe(this, this::onVehiclesChanged);
    }

    private void setupBottomSheet() {
        bottomSheet =
                BottomSheetBehavior.from(
                        binding.frameBottom
                );

        bottomSheet.addBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(@NonNull View view, float offset) {
                        // The sheet reports 0 when collapsed and 1 when expanded; inverting gives
                        // updateSheetOffset 1 for collapsed and 0 for expanded.
                        updateSheetOffset(1f - offset);
                    }

                    @Override
                    public void onStateChanged(@NonNull View view, int newState) {
                        switch (newState) {
                            case BottomSheetBehavior.STATE_HIDDEN: {
                                break;
                            }
                            case BottomSheetBehavior.STATE_EXPANDED: {
                                // Snaps the derived views to their final positions, since the last
                                // onSlide value may stop short of exactly 0 or 1.
                                updateSheetOffset(0f);
                                break;
                            }
                            case BottomSheetBehavior.STATE_COLLAPSED: {
                                updateSheetOffset(1f);
                                break;
                            }
                            case BottomSheetBehavior.STATE_DRAGGING:
                            case BottomSheetBehavior.STATE_SETTLING: {
                                // While submit is disabled and the list has not loaded, any drag
                                // or settle is sent back to collapsed, so the sheet cannot be
                                // opened in that state.
                                if (!homeStateViewModel.isSubmitEnabled()
                                        && !homeStateViewModel.isListLoaded()) {
                                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                }
                            }
                        }
                    }
                }
        );
    }

    private void observeViewModels() {
        // The home view model is started before its LiveData are observed.
        ordersViewModel.onStart();
        ordersViewModel.homeOrders.observe(
                this, this::onOrdersLoaded
        );
        ordersViewModel.isLoading.observe(this, this::onOffersChanged);
        locationViewModel.isUserPinned.observe(this, this::onSatelliteChanged);
        // Forwards each location-dialog value straight into the home view model's
        // isContentVisible.
        locationViewModel.isLocationDialogShown.observe(this, ordersViewModel.isContentVisible::setValue);
        vehicleViewModel.hasVehicles.observe(this, this::onLocationAvailable);
        vehicleViewModel.isExpanded.observe(this, this::onVehicleSelectionChanged);
        vehicleViewModel.defaultIndex.observe(this, this::onVehicleItemChanged);
        vehicleViewModel.icon.observe(this, this::onPlaceIconChanged);
        vehicleViewModel.selectedVehicles.observe(this, this::onItemsUpdated);
        vehicleViewModel.vehicleAdded.observe(this, this::onFuelServiceReady);
        serviceViewModel.isLoading.observe(this, this::onServiceNavigationReady);
        serviceViewModel.isSubmitting.observe(this, this::onEngineSizeChanged);
        homeStateViewModel.availableServices.observe(this, this::onServiceListChanged);
        homeStateViewModel.listLoading.observe(this, this::onSheetVisibilityChanged);
        homeStateViewModel.submitEnabled.observe(this, this::onEmptyStateChanged);
        homeStateViewModel.listLoaded.observe(this, this::onLoadingStateChanged);
    }

    private void setupOrdersPager() {
        // Handler is built from the looper of the thread that runs onViewCreated, so the
        // auto-scroll runnable runs on that thread.
        handler = new Handler();
        binding.includedAppBar.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Keeps currentPage in step with manual swipes and with the runnable's own
                // setCurrentItem calls.
                currentPage = position;
                List<OrdersItem> pages = ordersViewModel.homeOrders.getValue();

                // The bounds check skips recolouring when the observed list is null or shorter
                // than the pager position; offer cards get the blue background and every other
                // type gets the accent colour.
                if (pages != null && position < pages.size()) {
                    if (pages.get(position).getType() ==
                            OrdersItem.Type.OFFER) {
                        binding.includedAppBar.rootLayout.setBackgroundResource(R.color.blue);
                        binding.includedAppBar.tabLayout.setBackgroundResource(R.color.blue);

                    } else {
                        binding.includedAppBar.rootLayout.setBackgroundResource(R.color.colorAccent);
                        binding.includedAppBar.tabLayout.setBackgroundResource(R.color.colorAccent);

                    }
                }
            }
        });
    }

    private void observeLocationData() {
        // These events are observed separately from the state observers; each callback below
        // either consumes its event or resets it.
        ordersViewModel.mapTypeEvents.observe(
                this, this::onMapActionReceived
        );
        locationViewModel.navigationEvent.observe(
                this, this::onLocationEventResult
        );
        vehicleViewModel.event.observe(
                this, this::onVehicleEventResult
        );
    }

    /**
     * offset runs from 1 (collapsed) to 0 (expanded); nothing happens while submit is disabled,
     * which is the state in which the sheet callback keeps the sheet collapsed.
     */
    private void updateSheetOffset(float offset) {
        if (!homeStateViewModel.isSubmitEnabled()) {
            return;
        }

        // The card pager fades with the sheet only when it has cards; otherwise it is hidden and
        // its alpha does not matter.
        if (hasOrderCards) {
            binding.includedAppBar.rootLayout.setAlpha(offset);
        }

        // Side margin shrinks as the sheet opens: 16dp when collapsed, 8dp at offset 0.5 and 0
        // when expanded, so the expanded sheet spans the full width.
        int margin = (int) (
                AnimationUtils2.dpToPx(getContext(), 16) * offset
        );

        FrameLayout frame = binding.frameBottom;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) frame.getLayoutParams();
        layoutParams.setMarginStart(margin);
        layoutParams.setMarginEnd(margin);
        frame.setLayoutParams(layoutParams);

        // The top overlay goes from fully transparent when collapsed to 0.7 alpha when expanded;
        // it takes clicks only when the sheet is not fully collapsed.
        binding.frameTop.setAlpha(
                (float) ((1.0f - offset) * 0.7)
        );
        binding.frameTop.setClickable(offset < 1.0f);
    }

    /**
     * Computes one peek height in dp and applies it to the sheet, the bottom frame and the spacer;
     * it is called on every change to orders, submit state, list loading and list loaded.
     */
    private void updateSheetHeight() {
        boolean enabled =
                homeStateViewModel.isSubmitEnabled();
        boolean listLoading =
                homeStateViewModel.isListLoaded();

        // With submit disabled and the list not loaded the short heights apply, otherwise the tall
        // ones. Example: no cards and submit enabled gives 206dp; cards present with submit
        // disabled and nothing loaded gives 120 + 100 = 220dp.
        int height = !enabled && !listLoading
                ? hasOrderCards ? 0x78 : 0x84 // 120dp : 132dp
                : hasOrderCards ? 0x98 : 0xce; // 152dp : 206dp

        if (hasOrderCards) {
            height += 100;
        }

        // Converted to pixels once here; everything below, including the value passed to
        // scrollHost, is in pixels.
        height = AnimationUtils2.dpToPx(getContext(), height);

        // The second argument animates the peek change instead of jumping to it.
        bottomSheet.setPeekHeight(height, true);
        binding.frameBottom.setMinimumHeight(height);

        binding.spacer.setMinimumHeight(height);

        // The scroll host gets the peek height plus a gap that depends on the footer: 76dp when
        // the footer layout is visible, 12dp otherwise, both converted to pixels.
        if (scrollHost != null) {
            boolean button =
                    binding.includedFooter.layoutRoot.getVisibility() == View.VISIBLE;
            int margin = AnimationUtils2.dpToPx(getContext(),
                    button ? 0x4c : 0xc);
            scrollHost.onItemSelected(height + margin);
        }
    }

    /**
     * Stores source under the same "source" key that onCreateView reads back.
     */
    public static HomeFragment newInstance(String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onVehiclesChanged(List<VehicleBM> data) {
        // The first vehicle list decides the event: a non-empty list sends homepage(true, source);
        // a null or empty one sends homepage(false, source) and the no-car event as well.
        if (!analyticsSent) {
            analyticsSent = true;
            if (data != null && !data.isEmpty()) {
                getAnalytics().trackEvent(EventFactory.homepage(true, source));
            } else {
                getAnalytics().trackEvent(EventFactory.homepage(false, source));
                getAnalytics().trackEvent(EventFactory.homepageNoCar());
            }
        }

        vehicleAdapter.setVehicles(data);

        //noinspection ConstantConditions
        if (!vehicleViewModel.isExpanded.getValue()) {
            hideButtonsForVehicles();
        }
    }

    private void onItemsUpdated(List<VehicleBM> vehicles) {
        // The service adapter gets the selected vehicles, then the whole vehicle list is rebound
        // so each row can reflect the new selection.
        serviceAdapter.setVehicles(vehicles);
        vehicleAdapter.notifyDataSetChanged();
    }

    /**
     * Runs when a vehicle is added; it continues only while attached, when the flag is true, when
     * the user has at most one vehicle and when a service was already chosen.
     */
    private void onFuelServiceReady(Boolean selected) {
        if (getContext() == null) {
            return;
        }

        if(!selected) return;

        // With more than one vehicle the user must still pick among them, so no automatic
        // continuation happens here.
        if(vehicleViewModel.getAllVehiclesOrEmpty().size() > 1) return;

        if(serviceViewModel.getSelectedService() == null) return;

        // Selection is committed before the analytics event reads the selected vehicles.
        vehicleViewModel.commitSelection();

        BranchEvent event =
                EventFactory.selectedService(
                        serviceViewModel.getSelectedService().getName(),
                        vehicleViewModel.getSelectedVehiclesOrEmpty()
                );

        getAnalytics().trackEvent(event);

        // Only fuel continues automatically after a vehicle is added; other chosen services stop
        // here after the analytics event.
        if(serviceViewModel.getSelectedService() == Service.FUEL){
            navigateToService(serviceViewModel.getSelectedService());
        }
    }

    /**
     * Continues to the chosen service's flow when the booking view model's loading flag becomes
     * true; false values and a detached fragment are ignored.
     */
    private void onServiceNavigationReady(Boolean selected) {
        if(!selected) return;

        if (getContext() == null) {
            return;
        }

        if(serviceViewModel.getSelectedService() == null) return;

        navigateToService(serviceViewModel.getSelectedService());
    }

    /**
     * The same continuation, triggered by the submitting flag; navigateToService also reads this
     * flag for oil change to decide whether the engine step can be skipped.
     */
    private void onEngineSizeChanged(Boolean returningFromSubmission) {

        if(!returningFromSubmission) return;

        if (getContext() == null) {
            return;
        }

        if(serviceViewModel.getSelectedService() == null) return;

        navigateToService(serviceViewModel.getSelectedService());
    }

    private void onServiceListChanged(List<Service> services) {
        serviceAdapter.setServices(services);
    }

    /**
     * The value is not used; any change to list loading just recomputes the sheet height.
     */
    private void onSheetVisibilityChanged(Boolean ignored) {
        updateSheetHeight();
    }

    /**
     * Height is recomputed first; the error text shows, and the service list hides, only when
     * submit is disabled and the list has not loaded.
     */
    private void onEmptyStateChanged(Boolean enabled) {
        updateSheetHeight();

        Boolean listLoading = homeStateViewModel.isListLoaded();

        if (enabled || listLoading) {
            binding.includedCard.errorText.setVisibility(View.GONE);
            binding.includedCard.offersList.setVisibility(View.VISIBLE);
        } else {
            binding.includedCard.errorText.setVisibility(View.VISIBLE);
            binding.includedCard.offersList.setVisibility(View.GONE);
        }
    }

    /**
     * While loading, the bottom frame is removed and the card pager is made invisible, which keeps
     * its layout space; afterwards the pager shows only when there are cards.
     */
    private void onLoadingStateChanged(Boolean loading) {
        updateSheetHeight();

        Boolean enabled =
                homeStateViewModel.isSubmitEnabled();
        if (loading) {
            binding.frameBottom.setVisibility(View.GONE);
            binding.includedAppBar.rootLayout.setVisibility(View.INVISIBLE);

        } else {
            binding.frameBottom.setVisibility(View.VISIBLE);
            binding.includedAppBar.rootLayout.setVisibility(
                    hasOrderCards ? View.VISIBLE : View.GONE
            );
        }

        // Unlike onEmptyStateChanged this touches only the error text: it stays hidden while
        // loading or while submit is enabled.
        if (enabled || loading) {
            binding.includedCard.errorText.setVisibility(View.GONE);

        } else {
            binding.includedCard.errorText.setVisibility(View.VISIBLE);
        }
    }

    private void onOrdersLoaded(List<OrdersItem> data) {
        // An empty list hides the pager but keeps any earlier adapter, so autoScrollRunnable can
        // still run against it.
        if (data.size() == 0) {
            binding.includedAppBar.rootLayout.setVisibility(View.GONE);
            hasOrderCards = false;

        } else {
            // A new adapter is built on each load; the dismiss callback captures this exact list,
            // so onOrderItemDismissed removes items from the list the adapter shows.
            ordersAdapter = new OrdersAdapter(data, appPreferences,this::onOrderItemClicked, item -> onOrderItemDismissed(data, item));
            binding.includedAppBar.rootLayout.setVisibility(View.VISIBLE);
            binding.includedAppBar.viewPager.setAdapter(ordersAdapter);
            // Detaching the previous mediator removes its listeners before the new one is attached
            // to the same tab layout and pager.
            if (tabMediator != null) {
                tabMediator.detach();
            }
            tabMediator = new TabLayoutMediator(binding.includedAppBar.tabLayout, binding.includedAppBar.viewPager, (tab, position) -> {
                // Tabs only indicate the current page and need no configuration
            });
            tabMediator.attach();

            hasOrderCards = true;
        }

        // Height depends on hasOrderCards, so it is recomputed only after the flag has been
        // updated above.
        updateSheetHeight();

        // Removing before posting keeps one pending runnable, so repeated loads do not speed up
        // scrolling.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, 4500);

        // A pending rating sends the booking flow to the rating screen after the cards are shown.
        if (UserSession.isRatingPending()) {
            serviceViewModel.navigationEvents.setValue(
                    new BookingViewModel.NavigationEvent(
                            BookingViewModel.Destination.RATING
                    )
            );
        }
    }

    private void onOffersChanged(Boolean ignored) {
        updateSheetHeight();
    }

    private void onSatelliteChanged(Boolean enabled) {
        // The primary button's tint follows the location view model's pinned state: aqua marine
        // when true, the accent colour when false.
        int color = enabled ? R.color.aqua_marine : R.color.colorAccent;
        binding.fabPrimary.setImageTintList(AppCompatResources.getColorStateList(getContext(), color));
    }

    private void onLocationAvailable(Boolean available) {
        // Only a false value acts; a true value leaves the buttons as they are.
        if (!available) {
            hideButtonsForLocation();
        }
    }

    private void hideButtonsForLocation() {
        hideActionButtons();
    }

    private void onVehicleSelectionChanged(Boolean expanded) {
        if (expanded) {
            showActionButtons();
        } else {
            hideButtonsForVehicles();
        }
    }

    private void hideButtonsForVehicles() {
        hideActionButtons();
    }

    private void onVehicleItemChanged(Integer position) {
        // Rebinds only the row whose index the view model published as the default, instead of the
        // whole list.
        vehicleAdapter.notifyItemChanged(position);
    }

    private void showActionButtons() {
        this.showActionButtonsNow();
    }

    private void showActionButtonsNow() {
        // Runs only while buttonsHidden is true, then clears it, so a second call does nothing
        // until hideActionButtons sets it again.
        if (!this.buttonsHidden) return;

        binding.fabSecondary.hide();
        binding.fabPrimary.hide();

        this.buttonsHidden = false;
    }

    private void hideActionButtons() {
        // The mirror guard: runs only while buttonsHidden is false, then sets it.
        if (this.buttonsHidden) return;

        binding.fabSecondary.show();
        binding.fabPrimary.show();

        this.buttonsHidden = true;
    }

    private void onPlaceIconChanged(Pair<Integer, Pair<String, Integer>> icon) {
        // A drawable resource id takes precedence; otherwise the string and integer pair is passed
        // to ImageLoader, with the integer used for both of its last two arguments.
        if (icon.first != null) {
            binding.includedFooter.ivBack.setImageResource(icon.first);

        } else if (icon.second != null) {
            ImageLoader.loadImage(
                    getContext(),
                    binding.includedFooter.ivBack,
                    icon.second.first,
                    icon.second.second,
                    icon.second.second
            );
        }
    }

    /**
     * Picks the next booking screen for a service by posting a NavigationEvent with the views
     * handed to that destination. For car wash, battery and tyre change, the matching flag check's
     * isDisabled() selects the introduction screen; oil change gets an overview screen in that
     * case.
     */
    private void navigateToService(Service service) {
        switch (service) {
            case FUEL: {
                serviceViewModel.navigationEvents.setValue(
                        new BookingViewModel.NavigationEvent(
                                BookingViewModel.Destination.TIME_SLOT,
                                binding.includedBanner.rootLayout,
                                binding.includedFooter.layoutRoot,
                                binding.includedCard.contentLayout
                        )
                );
                break;
            }
            case CAR_WASH: {

                if (carWashGate.isDisabled()) {
                    serviceViewModel.navigationEvents.setValue(
                            new BookingViewModel.NavigationEvent(
                                    BookingViewModel.Destination.SERVICE_INTRODUCTION,
                                    binding.includedCard.contentLayout
                            )
                    );
                } else {
                    serviceViewModel.navigationEvents.setValue(
                            new BookingViewModel.NavigationEvent(
                                    BookingViewModel.Destination.TIME_SLOT,
                                    binding.includedBanner.rootLayout,
                                    binding.includedFooter.layoutRoot,
                                    binding.includedCard.contentLayout
                            )
                    );
                }
                break;
            }
            case OIL_CHANGE: {

                if (oilChangeGate.isDisabled()) {
                    serviceViewModel.navigationEvents.setValue(
                            new BookingViewModel.NavigationEvent(
                                    BookingViewModel.Destination.OIL_CHANGE_OVERVIEW,
                                    binding.includedCard.contentLayout
                            )
                    );
                } else {

                    // If skipping car engine step
                    if (serviceViewModel.isSubmitting.getValue() != null &&
                            serviceViewModel.isSubmitting.getValue() &&
                            serviceViewModel.getSelectedService().getEngineSize() != null) {

                        serviceViewModel.navigationEvents.setValue(
                                new BookingViewModel.NavigationEvent(
                                        BookingViewModel.Destination.TIME_SLOT,
                                        binding.includedBanner.rootLayout,
                                        binding.includedFooter.layoutRoot,
                                        binding.includedCard.contentLayout
                                )
                        );

                    } else {
                        serviceViewModel.setSelectedTyre("home_page");

                        serviceViewModel.navigationEvents.setValue(
                                new BookingViewModel.NavigationEvent(
                                        BookingViewModel.Destination.OIL_CHANGE_CHOOSE_ENGINE,
                                        binding.includedCard.contentLayout
                                )
                        );
                    }
                }
                break;
            }
            case BATTERY_CHANGE: {

                if (batteryChangeGate.isDisabled()) {
                    serviceViewModel.navigationEvents.setValue(
                            new BookingViewModel.NavigationEvent(
                                    BookingViewModel.Destination.SERVICE_INTRODUCTION,
                                    binding.includedCard.contentLayout
                            )
                    );
                } else {
                    serviceViewModel.navigationEvents.setValue(
                            new BookingViewModel.NavigationEvent(
                                    BookingViewModel.Destination.TIME_SLOT,
                                    binding.includedBanner.rootLayout,
                                    binding.includedFooter.layoutRoot,
                                    binding.includedCard.contentLayout
                            )
                    );
                }
                break;
            }
            case TYRE_CHANGE: {

                if (tyreChangeGate.isDisabled()) {
                    serviceViewModel.navigationEvents.setValue(
                            new BookingViewModel.NavigationEvent(
                                    BookingViewModel.Destination.SERVICE_INTRODUCTION,
                                    binding.includedCard.contentLayout
                            )
                    );
                } else {
                    // The tyre size screen is the only destination given an empty view array.
                    serviceViewModel.navigationEvents.setValue(
                            new BookingViewModel.NavigationEvent(
                                    BookingViewModel.Destination.TYRE_CHANGE_SIZE,
                                    new View[0]
                            )
                    );
                }
                break;
            }
        }
    }

    /**
     * Map actions from the home view model: current location starts a location request and raises
     * list loading, satellite flips the map type and its button tint.
     */
    private void onMapActionReceived(HomeViewModel.MapType event) {
        switch (event) {
            case CURRENT_LOCATION: {
                requestCurrentLocation();
                break;
            }
            case SATELLITE: {
                toggleSatellite();
                break;
            }
        }
    }

    /**
     * The view model is told first; the local flag then flips and sets the secondary button's tint
     * and the "on" or "off" analytics value, so both start from false for each fragment instance.
     */
    private void toggleSatellite() {
        locationViewModel.onSatelliteClick();

        int color;
        satelliteEnabled = !satelliteEnabled;
        if (satelliteEnabled) {
            color = R.color.aqua_marine;
        } else {
            color = R.color.colorAccent;
        }
        binding.fabSecondary.setImageTintList(AppCompatResources.getColorStateList(getContext(), color));

        String state = satelliteEnabled ? "on" : "off";
        getAnalytics().trackEvent(EventFactory.satelliteTapped(state));
    }



    /**
     * Card taps open the screen for the card's type; an offer opens checkout only when the item
     * really is an OfferBM.
     */
    private void onOrderItemClicked(OrdersItem item) {
        switch (item.getType()) {
            case REFERRAL:
                openReferral();
                break;
            case REMINDER:
                showFuelReminder(false);

                break;
            case OFFER:
                if(item instanceof OfferBM)
                    openOfferCheckout((OfferBM)item);
                break;
            case ORDER:
                openOrderTracking(item);
                break;
        }
    }

    /**
     * Dismissing first stores the per-type preference (referral visibility off, reminder off) or
     * restores the accent background for an offer, then removes the card.
     */
    private void onOrderItemDismissed(List<OrdersItem> items, OrdersItem item) {
        switch (item.getType()) {
            case REFERRAL:
                appPreferences.setCommsReferralVisibility(false);
                break;
            case REMINDER:
                getAnalytics().setShouldRemind(false);
                break;

            case OFFER:
                binding.includedAppBar.rootLayout.setBackgroundResource(R.color.colorAccent);
                binding.includedAppBar.tabLayout.setBackgroundResource(R.color.colorAccent);
                break;
        }

        // The index is read before removal so the adapter is told which position went away.
        int position = items.indexOf(item);
        items.remove(item);
        ordersAdapter.notifyItemRemoved(position);

        // Removing the last card hides the pager and shrinks the sheet; hasOrderCards must be
        // cleared before updateSheetHeight reads it.
        if (items.isEmpty()) {
            binding.includedAppBar.rootLayout.setVisibility(View.GONE);
            hasOrderCards = false;
            updateSheetHeight();
        }
    }

    private void openOrderTracking(OrdersItem model) {

        // Card taps are ignored while the sheet is expanded.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) return;

        Service service = null;
        String orderId = model.getId();
        String orderStatus = model.getStatus();

        // OrderBusinessModel is always fuel; a CWDataBM is mapped by comparing its service code,
        // ignoring case, with each service's code, and an unmatched code returns without opening
        // anything.
        if(model instanceof OrderBusinessModel){
            service = Service.FUEL;
        }else if(model instanceof CWDataBM){
            if(model.getService().getCode().equalsIgnoreCase(Service.CAR_WASH.getCode())){
                service = Service.CAR_WASH;
            }
            else if(model.getService().getCode().equalsIgnoreCase(Service.OIL_CHANGE.getCode())){
                service = Service.OIL_CHANGE;
            }
            else if(model.getService().getCode().equalsIgnoreCase(Service.BATTERY_CHANGE.getCode())){
                service = Service.BATTERY_CHANGE;
            }
            else if(model.getService().getCode().equalsIgnoreCase(Service.TYRE_CHANGE.getCode())){
                service = Service.TYRE_CHANGE;
            }
        }
        if (service == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putInt("serviceId", service.getId());
        bundle.putString("job_id", orderId);
        bundle.putString("job_status", orderStatus);


        bundle.putBoolean("is_from_order_creation", false);

        Intent intent = new Intent(getActivity(), OrderTrackingActivity.class);
        intent.putExtras(bundle);
        // Opened for a result with request code 571 so a result handler can tell this launch
        // apart.
        startActivityForResult(intent, 571);
        requireActivity().overridePendingTransition(
                R.anim.slide_in_up,
                R.anim.stay
        );
    }

    private void openReferral() {
        Intent i = new Intent(getActivity(), ReferralActivity.class);
        startActivity(i);
    }

    private void onLocationEventResult(Event<LocationViewModel.LocationAction> event) {
        // getContentIfNotHandled consumes the event; only the location-details action is acted on
        // here, and any other action is passed to event.reset() instead of being consumed.
        if (event != null && !event.isHandled()) {
            switch (event.getContentIfNotHandled()) {
                case LOCATION_DETAILS: {
                    // Selection is committed before the location search screen opens.
                    vehicleViewModel.commitSelection();
                    locationSearchViewModel.navigationEvent.setValue(
                            new LocationNavigator.NavigationEvent(
                                    LocationNavigator.Destination.SEARCH_LOCATION,
                                    binding.includedBanner.rootLayout
                            )
                    );
                    break;
                }
                default: {
                    event.reset();
                }
            }
        }
    }

    private void onVehicleEventResult(Event<VehicleListViewModel.VehicleListAction> event) {
        if (event != null && !event.isHandled()) {
            // Only the add-vehicle action is consumed; other actions are reset as in
            // onLocationEventResult.
            switch (event.getContentIfNotHandled()) {
                case ADD_VEHICLE: {
                    addVehicleViewModel.navigation.setValue(
                            new VehicleFormViewModel.NavigationEvent(
                                    VehicleFormViewModel.Screen.SELECT_MAKE,
                                    binding.includedFooter.layoutRoot
                            )
                    );
                    break;
                }
                default: {
                    event.reset();
                }
            }
        }
    }

    private void onServiceSelected(Service service) {
        // Nothing happens until the current place has coordinates.
        if(locationViewModel.getCurrentPlace().getLatLng() == null) return;
        // Update selected service
        serviceViewModel.setSelectedService(service);

        // With no vehicles the add-vehicle flow opens instead of the service flow.
        if (vehicleViewModel.getAllVehiclesOrEmpty().isEmpty()) {
            addVehicleViewModel.navigation.setValue(
                    new VehicleFormViewModel.NavigationEvent(
                            VehicleFormViewModel.Screen.SELECT_MAKE,
                            binding.includedCard.contentLayout
                    )
            );
        } else {
            // The analytics event is sent only while attached, but commit and navigation still run
            // either way.
            if (getContext() != null) {
                getAnalytics().trackEvent(
                        EventFactory.selectedService(
                                service.getName(),
                                vehicleViewModel.getSelectedVehiclesOrEmpty()
                        )
                );
            }
            vehicleViewModel.commitSelection();
            navigateToService(service);
        }
    }

    private void onVehiclesForSelection(List<VehicleBM> vehicles) {
        serviceAdapter.setVehicles(vehicles);

        // With exactly one vehicle it is chosen without user action, through runWhenReady, by its
        // id in string form.
        if (vehicles.size() == 1) {
            String id = String.valueOf(
                    vehicles.get(0).getVehicleId()
            );
            runWhenReady(() -> selectVehicle(id));
        }
    }

    private void selectVehicle(String id) {
        // The vehicle id goes to the query setter with false as its second argument.
        homeStateViewModel.setQuery(id, false);
    }

    private void requestCurrentLocation() {
        locationViewModel.onCurrentLocationClick();
        // Setting list loading to true also triggers onSheetVisibilityChanged, which recomputes
        // the sheet height.
        homeStateViewModel.listLoading.setValue(true);
    }



    /**
     * The reminder screen replaces the flContent container in the parent fragment manager and is
     * added to the back stack, so back returns here.
     */
    public void showFuelReminder(boolean dayMode){
        getAnalytics().trackEvent(EventFactory.fuelupReminderTapped(dayMode));
        FuelReminderFragment fuelReminderFragment = FuelReminderFragment.newInstance(dayMode);
        // Confirming a date calls addFuelReminderToCalendar with the same dayMode the screen was
        // opened with.
        fuelReminderFragment.setConfirmListener(date -> addFuelReminderToCalendar(dayMode, date));
        FragmentTransaction fr = getParentFragmentManager().beginTransaction();
        fr.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fr.replace(R.id.flContent, fuelReminderFragment);
        fr.addToBackStack("FuelReminderFragment");
        fr.commit();
    }

    private void addFuelReminderToCalendar(boolean dayMode, long date){
        getAnalytics().trackEvent(EventFactory.fuelupReminderConfirmed(dayMode));
        // The reminder screen is popped before the calendar opens, so returning from the calendar
        // lands on the home screen.
        requireActivity().onBackPressed();
        ordersViewModel.clearDateFilters();
        // ACTION_INSERT on the calendar events URI opens the calendar app's new-event editor with
        // the start time, title and description prefilled; date is passed as
        // EXTRA_EVENT_BEGIN_TIME.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date)
                .putExtra(CalendarContract.Events.TITLE, "Fuel Service")
                .putExtra(CalendarContract.Events.DESCRIPTION, getString(R.string.fuel_reminder_calendar_event_description));
        startActivity(intent);
    }

    /**
     * The host receives, in pixels, the sheet peek height plus the footer gap each time
     * updateSheetHeight runs; before this is set no value is sent.
     */
    public void setScrollHost(@NonNull IndexCallback scrollHost) {
        this.scrollHost = scrollHost;
    }

}
