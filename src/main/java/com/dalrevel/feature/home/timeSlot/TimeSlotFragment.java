/*
 * Drives the booking screen for one service: vehicle list, product choice, day and time-slot
 * lists, then hands the booking to the shared booking view model and navigates to checkout.
 * onCreateView builds the binding and view models once and caches the root view, and onViewCreated
 * wires observers once, guarded by viewCreated. Location, vehicle and product changes funnel into
 * refreshCheckout, which asks the order view model for slots; slot lists return through the
 * standardSlots and flexibleSlots observers, which fill the adapters, log availability and persist
 * the selection. A confirm tap goes through handleConfirmEvent and checkSelectionState to
 * submitOrder; for fuel, a fresh slot load comes first and checkTimeSlotAvailable submits only if
 * the chosen label is still offered. The flags isLoading, hasSelectedProduct, isFirst,
 * todaySlotsAvailable and nowAvailable carry state between these callbacks, so the order in which
 * they are set matters.
 */
package com.dalrevel.feature.home.timeSlot;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.core.date.DateUtils2;
import app.external.analytics.AnalyticsEvents;
import app.external.analytics.CustomEvent;
import app.external.analytics.EventFactory;
import app.external.analytics.UserProfile;
import app.external.image.ImageLoader;
import app.models.VehiclesWithOrderInfo;
import app.models.carwash.products.CWProductBM;
import app.models.carwash.services.CWServiceBM;
import app.models.events.OrderScheduledEvent;
import app.models.events.TimeSlotAvailabilityEvent;
import app.models.map.PlaceBM;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.regionConfig.FuelProduct;
import app.models.service.Service;
import app.models.tyreChange.TyreBM;
import app.models.tyreChange.TyreSizeBM;
import app.models.vehicle.VehicleBM;
import app.models.zone.MicroZoneItemBM;
import app.models.zone.MicroZonesBM;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.adapter.CwProductAdapter;
import com.dalrevel.adapter.OcProductAdapter;
import com.dalrevel.adapter.ProductSelectAdapter;
import com.dalrevel.adapter.TimeSlotAdapter;
import com.dalrevel.adapter.TimeSlotDateAdapter;
import com.dalrevel.adapter.TyreProductAdapter;
import com.dalrevel.adapter.VehicleAdapter;
import com.dalrevel.adapter.VehicleFuelAdapter;
import com.dalrevel.databinding.TimeSlotFragmentBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.feature.home.BookingViewModel;
import com.dalrevel.feature.home.booking.HomeViewModel;
import com.dalrevel.feature.home.booking.ServiceListViewModel;
import com.dalrevel.feature.home.booking.ServiceSelectionViewModel;
import com.dalrevel.feature.home.booking.TimeSlotType;
import com.dalrevel.feature.locations.LocationNavigator;
import com.dalrevel.feature.locations.LocationViewModel;
import com.dalrevel.feature.vehicles.VehicleFormViewModel;
import com.dalrevel.feature.vehicles.VehicleListViewModel;
import com.dalrevel.helper.Event;
import com.dalrevel.helper.MicroZoneFinder;
import com.dalrevel.structure.BaseFragment;
import com.dalrevel.utility.plugin.PeekingLinearLayoutManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.mena.customer.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Instrumented
public class TimeSlotFragment extends BaseFragment {

    /**
     * Created once in onCreateView and kept for the fragment's life, because the cached root view
     * is returned again when the view is recreated.
     */
    private TimeSlotFragmentBinding binding;
    private VehicleAdapter vehicleAdapter;
    private ServiceListViewModel routeViewModel;
    private BookingViewModel navigationViewModel;
    private ServiceSelectionViewModel serviceViewModel;
    private LocationViewModel locationViewModel;
    private VehicleFormViewModel addVehicleViewModel;
    private VehicleListViewModel vehicleViewModel;
    private LocationNavigator locationSearchViewModel;
    private TimeSlotViewModel confirmViewModel;
    private HomeViewModel orderViewModel;
    private VehicleFuelAdapter fuelAdapter;
    /**
     * Adapter for the standard slot list (listThree). It is rebuilt on every non-empty
     * standardSlots emission and stays null until the first one arrives.
     */
    private TimeSlotAdapter realTimeAdapter;
    /**
     * Adapter for the flexible slot list (listTwo). It is rebuilt on every non-empty flexibleSlots
     * emission.
     */
    private TimeSlotAdapter scheduledAdapter;
    /**
     * Built in onDatesLoaded. Its positions line up with orderViewModel's dates and with
     * timeSlotLabels, and trackOrderScheduled reads the chosen day from it.
     */
    private TimeSlotDateAdapter dayAdapter;
    /**
     * Stays null until microZones emits a non-null value. Only the fuel branch of
     * onTimeSlotsLoaded reads it, to swap the standard slot labels for a zone's hour window.
     */
    @Nullable
    private MicroZoneFinder microZoneHelper;


    // Product adapters, one per service
    private CwProductAdapter carWashAdapter;
    /**
     * Only the adapter matching the current service is ever created; the others stay null, so each
     * use is guarded by a service check.
     */
    private ProductSelectAdapter oilChangeAdapter;
    private OcProductAdapter batteryAdapter;
    private TyreProductAdapter tyreAdapter;

    /**
     * Copied from the Service in onCreateView. cwService must be non-null for every product-based
     * service, or setup closes the screen.
     */
    private CWServiceBM cwService;
    private EngineSizeBM engineSize;
    private TyreSizeBM tyreSize;
    /**
     * Display labels parallel to orderViewModel's dates: index i labels dates[i]. The entry for
     * today is replaced by the localized "today" string.
     */
    private List<String> timeSlotLabels;

    /**
     * Set after the first onViewCreated so that a reused cached view does not register duplicate
     * observers or rebuild adapters.
     */
    private boolean viewCreated = false;
    /**
     * Set by checkSelectionState for fuel. While true, the next slot emission is treated as a
     * re-check before submitting instead of being displayed.
     */
    private boolean isLoading = false;
    /**
     * Gates slot loading for the product-based services in refreshCheckout. Fuel sets it in
     * bindObservers, tyre sets it when products arrive, and the others set it on the first confirm
     * tap.
     */
    private boolean hasSelectedProduct = false;
    /**
     * True when the dates list contains today's date. trackTimeSlotAvailability reports today's
     * slot count only when this is set.
     */
    private boolean todaySlotsAvailable = false;
    /**
     * Computed in trackTimeSlotAvailability and later reported by trackOrderScheduled as
     * currentSlotAvailable.
     */
    private boolean nowAvailable = false;
    private AppSettings settings;
    /**
     * Ensures the scheduling-initiated analytics event is logged only for the first non-null ETA
     * this fragment instance sees.
     */
    private boolean isEtaLoaded;
    /**
     * Read from settings.isRealTimeEtaVisibility. When true and an ETA exists, standard slot index
     * 0 counts as an order-now booking.
     */
    private boolean flexibleTimeSlots = true;
    /**
     * One-shot flag for the nearest-hour metric in trackTimeSlotAvailability. It is re-armed
     * whenever day 0 is picked or the day selection is advanced because a day had no slots.
     */
    private boolean isFirst = true;
    /**
     * Resolved from the serviceId argument in onCreateView. Nearly every method dereferences it,
     * so the fragment needs the argument that newInstance writes.
     */
    private Service service;
    /**
     * Cached root view; onCreateView returns it unchanged once it is set.
     */
    private View view;


    /**
     * Only the service id goes into the arguments, so the instance survives recreation;
     * onCreateView maps it back through Service.get.
     */
    public static TimeSlotFragment newInstance(Service serviceId) {
        Bundle args = new Bundle();
        args.putInt("serviceId", serviceId.getId());

        TimeSlotFragment fragment = new TimeSlotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached root keeps the existing binding, adapters and selections when the
        // fragment's view is recreated. The viewCreated flag then skips re-wiring in
        // onViewCreated.
        if (view != null) {
            return view;
        }

        binding = TimeSlotFragmentBinding.inflate(inflater, container, false);
        // Needed so LiveData expressions in the layout observe with this fragment's lifecycle and
        // update the views.
        binding.setLifecycleOwner(this);

        // getViewModel scopes a view model to this fragment, while getSharedViewModel takes it
        // from the host activity. Location, vehicle list, service list, booking, vehicle form and
        // location navigator state are therefore shared with the other booking screens.
        confirmViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, TimeSlotViewModel.class);
        orderViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, HomeViewModel.class);
        locationViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, LocationViewModel.class);
        vehicleViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, VehicleListViewModel.class);
        routeViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, ServiceListViewModel.class);
        serviceViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, ServiceSelectionViewModel.class);
        navigationViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, BookingViewModel.class);
        addVehicleViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, VehicleFormViewModel.class);
        locationSearchViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, LocationNavigator.class);

        binding.setTimeSlotsViewModel(confirmViewModel);
        binding.setLocationsViewModel(locationViewModel);
        binding.setVehiclesViewModel(vehicleViewModel);
        binding.setSlotViewModel(serviceViewModel);
        binding.setSlotDetailViewModel(orderViewModel);

        Bundle args = getArguments();
        // Without this argument, service stays null and the setup calls in onViewCreated would
        // throw on their first dereference of it.
        if (args != null && args.containsKey("serviceId")) {
            int serviceId = args.getInt("serviceId");
            service = Service.get(serviceId);
            cwService = service.getCwService();
            engineSize = service.getEngineSize();
            tyreSize = service.getTyreSize();
        }


        // These start calls and the time-slot type are set before the view is returned, so they
        // happen before any observer is registered in onViewCreated.
        confirmViewModel.onStart();
        orderViewModel.onStart();
        orderViewModel.setTimeSlotType(TimeSlotType.ORDER_TIME_SLOT);
        serviceViewModel.onStart();

        view = binding.getRoot();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared isSubmitting flag whenever the view goes away. The product setup
        // methods read it to pre-select the stored engine id, so only a flag raised after this
        // point has that effect.
        navigationViewModel.isSubmitting.setValue(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cached view brings onViewCreated back with the same view, and wiring again would add
        // a second set of observers.
        if (viewCreated) {
            return;
        }

        settings = org.koin.java.KoinJavaComponent.get(AppSettings.class);
        flexibleTimeSlots = settings.isRealTimeEtaVisibility();

        // Observers registered with this lifecycle get LiveData values only once the fragment is
        // started. The adapters built by setupVehicleList and setupServiceView therefore exist
        // before the first callbacks run, even though observers are bound first.
        bindObservers();
        setupVehicleList();
        setupServiceView();
        observeDays();
        observeViewModels();
        // Runs after setupServiceView on purpose: the setups read the booking isLoading flag and
        // engine id to pre-select a product, and this call clears both.
        handleCancelledOrder();

        viewCreated = true;
    }

    private void bindObservers() {
        // The result observer receives a slot position from the confirm view model and moves the
        // standard list's selection to it.
        confirmViewModel.actionEvent.observe(this, this::handleConfirmEvent);
        confirmViewModel.result.observe(this, this::onScrolledToSlot);

        locationViewModel.isDeliveryAvailable.setValue(true);
        locationViewModel.navigationEvent.observe(this, this::handleLocationResult);
        locationViewModel.titleText.observe(this, this::refreshSelection);
        locationViewModel.microZones.observe(this, this::onMicroZones);

        vehicleViewModel.event.observe(this, this::handleVehicleResult);
        vehicleViewModel.isExpanded.observe(this, this::handleProgressState);
        vehicleViewModel.defaultIndex.observe(this, this::onRealTimeIndexChanged);
        vehicleViewModel.icon.observe(this, this::showServiceImage);
        vehicleViewModel.selectedVehicles.observe(this, this::onVehiclesSelected);

        serviceViewModel.expanded.observe(this, this::onOrderResult);
        serviceViewModel.fuelOpened.observe(this, this::handleServiceBack);
        serviceViewModel.dialogOpened.observe(this, this::showServiceIntroduction);
        serviceViewModel.checked.observe(this, this::updateSubtitle);

        orderViewModel.isDatePickerVisible.observe(this, this::handleRefresh);
        // Order errors are forwarded to the shared booking view model's errors LiveData instead of
        // being shown here.
        orderViewModel.error.observe(this, navigationViewModel.errors::setValue);
        orderViewModel.realTimeEta.observe(this, this::handleEtaResult);
        orderViewModel.isTimeSlotSheetVisible.observe(this, this::showFlexibleInfo);

        // Fuel has no product step, so the product flag is set straight away and the date picker
        // and sheet open, unless the sheet is already expanded. The other services open the
        // product section first.
        if (service == Service.FUEL) {
            if (!orderViewModel.isExpanded.getValue()) {
                hasSelectedProduct = true;
                orderViewModel.showDatePicker();
                orderViewModel.expandSheet();
            }
        } else if (service == Service.CAR_WASH || service == Service.OIL_CHANGE || service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE) {
            serviceViewModel.expand();
        }


        locationViewModel.resolveZone();
    }

    private void observeViewModels() {
        // Standard and flexible slot lists arrive separately. isFlexibleSelected switches which
        // list keeps a visible selection.
        orderViewModel.standardSlots.observe(this, this::onTimeSlotsLoaded);
        orderViewModel.flexibleSlots.observe(this, this::onDayTimesLoaded);
        orderViewModel.isFlexibleSelected.observe(this, this::onSwitchTimeSlot);
    }

    private void observeDays() {
        if (service == Service.FUEL) {
            // For fuel, the selected date is initialised before dates are observed.
            orderViewModel.initSelectedDate();
        }
        orderViewModel.dates.observe(this, this::onDatesLoaded);
    }

    /**
     * Keeps only one list showing a selection: choosing flexible clears the standard adapter, and
     * choosing standard clears the flexible one. An index of -1 means nothing selected.
     */
    private void onSwitchTimeSlot(Boolean isRealTime) {
        if (isRealTime) {
            if (realTimeAdapter != null) {
                realTimeAdapter.setSelectedIndex(-1);
            }
        } else {
            if (scheduledAdapter != null) {
                scheduledAdapter.setSelectedIndex(-1);
            }
        }
    }

    /**
     * Does nothing until a date is chosen. Fuel sets isLoading and reloads slots so that the next
     * emission checks the chosen slot is still offered before submitting; the product-based
     * services submit at once.
     */
    private void checkSelectionState() {
        String date = orderViewModel.selectedDate.getValue();

        if (date == null || date.isEmpty()) {
            return;
        }

        if (service == Service.FUEL) {
            isLoading = true;
            refreshCheckout(false);
        } else if (service == Service.CAR_WASH || service == Service.OIL_CHANGE || service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE) {
            isLoading = false;
            submitOrder();
        }
    }

    /**
     * Events are wrapped so each is consumed once. For LOCATION_DETAILS it navigates to location
     * search using the header root as the shared view; if the order sheet is expanded, it first
     * commits the vehicle choice, collapses the service section and re-expands the sheet.
     */
    private void handleLocationResult(Event<LocationViewModel.LocationAction> event) {
        if (event == null || event.isHandled()) {
            return;
        }

        LocationViewModel.LocationAction action = event.getContentIfNotHandled();

        switch (action) {
            case LOCATION_DETAILS:
                locationSearchViewModel.navigationEvent.setValue(
                        new LocationNavigator.NavigationEvent(
                                LocationNavigator.Destination.SEARCH_LOCATION,
                                binding.includedHeader.rootLayout
                        )
                );
                if (orderViewModel.isExpanded.getValue()) {
                    vehicleViewModel.commitSelection();
                    serviceViewModel.collapse();
                    orderViewModel.expandSheet();
                }
                break;

            // Actions this screen does not handle are passed back through reset() instead of being
            // consumed.
            default:
                event.reset();
                break;
        }
    }



    private void onVehicleListUpdated(List<VehicleBM> vehicles) {
        vehicleAdapter.setVehicles(vehicles);
    }

    private void setupVehicleList() {
        // The service decides how many vehicles may be picked, through its selection policy. Every
        // change is pushed back through onVehiclesChanged.
        vehicleAdapter = new VehicleAdapter(
                new ArrayList<>(),
                service.getVehicleSelectionPolicy(),
                this::onVehiclesChanged
        );

        binding.includedFooter.rvVehicles.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.includedFooter.rvVehicles.setNestedScrollingEnabled(false);
        binding.includedFooter.rvVehicles.setAdapter(vehicleAdapter);

        vehicleViewModel.allVehicles.observe(this, this::onVehicleListUpdated);
    }

    /**
     * Publishes the new selection to the shared vehicle view model. For oil change and tyre change
     * it then leaves this screen: one pop after marking the booking with select_service_type, or
     * three pops. Their products are fetched for the first selected vehicle, so a change in
     * vehicle sends the user back.
     */
    private void onVehiclesChanged(List<VehicleBM> vehicles) {
        vehicleViewModel.selectedVehicles.setValue(vehicles);

        if (service == Service.OIL_CHANGE) {
            serviceViewModel.expand();
            backToServiceType();
        } else if (service == Service.TYRE_CHANGE) {
            serviceViewModel.expand();
            popThreeScreens();
        }
    }

    /**
     * Fuel-only slot request. It sends the chosen date, the current place's coordinates as strings
     * and the vehicles from fuelAdapter, so fuelAdapter must already exist; refreshCheckout checks
     * this before scheduling.
     */
    private void loadTimeSlots() {
        orderViewModel.loadTimeLots(
                orderViewModel.selectedDate.getValue(),
                String.valueOf(locationViewModel.getCurrentPlace().getLatitude()),
                String.valueOf(locationViewModel.getCurrentPlace().getLongitude()),
                fuelAdapter.getVehicles()
        );
    }

    /**
     * Used when fuel has exactly one slot. It asks for the next day's slots for the same place and
     * vehicles and passes the partly built analytics event along.
     */
    private void sendTimeSlotEvent(TimeSlotAvailabilityEvent event) {
        orderViewModel.loadNextDayTimeSlotsForEvent(
                orderViewModel.selectedDate.getValue(),
                String.valueOf(locationViewModel.getCurrentPlace().getLatitude()),
                String.valueOf(locationViewModel.getCurrentPlace().getLongitude()),
                fuelAdapter.getVehicles(),
                event
        );
    }

    /**
     * Turns the selected vehicles into fuel order lines, each set to a full tank with an amount of
     * 0.0; unselected vehicles are skipped. If the list is null or empty, or none are selected, it
     * requests the screen close and returns null. Example: three vehicles with one selected yield
     * a one-item list.
     */
    @Nullable
    private ArrayList<VehiclesWithOrderInfo> buildVehicleOrders(List<VehicleBM> vehicles) {
        if (vehicles == null || vehicles.isEmpty()) {
            close();
            return null;
        }

        ArrayList<VehiclesWithOrderInfo> items = new ArrayList<>();

        for (VehicleBM vehicle : vehicles) {
            if (!vehicle.isSelected()) {
                continue;
            }

            VehiclesWithOrderInfo item = new VehiclesWithOrderInfo();
            item.vehicleId = vehicle.getVehicleId();
            item.fuelId = vehicle.getFuelId();
            item.fuelName = vehicle.getFuelName();
            item.isFullTank = 1;
            item.orderAmount = 0.0;
            item.title = vehicle.getTitle();

            items.add(item);
        }

        if (items.isEmpty()) {
            close();
            return null;
        }

        return items;
    }

    /**
     * Quietly ignores emissions once the fragment is detached from its context. Otherwise it
     * rebuilds the labels and resets todaySlotsAvailable before scanning.
     */
    private void onDatesLoaded(List<Date> dates) {
        Context context = getContext();

        if (context == null) {
            return;
        }

        timeSlotLabels = new ArrayList<>();
        todaySlotsAvailable = false;

        for (Date date : dates) {
            // Dates are compared as dd-MM-yyyy strings with the view model's today value. A match
            // gets the today label, and the rest use the EEE, MMM dd pattern.
            if (orderViewModel.getTodayDate().equals(DateUtils2.getInstance().formatDate(date, "dd-MM-yyyy"))) {
                // Today's date gets its own label
                timeSlotLabels.add(context.getString(R.string.today));
                todaySlotsAvailable = true;
                continue;
            }
            String formatted = DateUtils2.getInstance().formatDate(date, "EEE, MMM dd");
            timeSlotLabels.add(formatted);
        }

        // The first date and its label become the selection each time dates arrive, so the list
        // must hold at least one date.
        orderViewModel.selectedDate.setValue(DateUtils2.getInstance().formatDate(dates.get(0), "dd-MM-yyyy"));
        orderViewModel.selectedDateLabel.setValue(timeSlotLabels.get(0));

        // A new day adapter is built on each emission, and its taps go to onTimeSlotSelected with
        // the tapped index.
        dayAdapter = new TimeSlotDateAdapter(
                timeSlotLabels,
                (index, day) -> onTimeSlotSelected(index, day)
        );
        PeekingLinearLayoutManager layoutManager = new PeekingLinearLayoutManager(getActivity());
        binding.includedPrice.listOne.setHasFixedSize(true);
        binding.includedPrice.listOne.setLayoutManager(layoutManager);
        binding.includedPrice.listOne.setAdapter(dayAdapter);
    }

    /**
     * Standard slot list for the selected day. While isLoading is set, this emission is a re-check
     * and not a display update.
     */
    private void onTimeSlotsLoaded(List<String> times) {
        if (isLoading) {
            // With no flexible variant configured, this list alone settles the re-check. With a
            // variant set, the flag is left for onDayTimesLoaded to clear, and either way nothing
            // is displayed.
            if (settings.getFlexibleSlotsVariant().isEmpty()) {
                isLoading = false;
                checkTimeSlotAvailable();
            }
            return;
        }

        // Availability is logged before the list is shown, and it runs for an empty list too.
        trackTimeSlotAvailability(times);

        if (times != null && times.size() > 0) {
            realTimeAdapter = new TimeSlotAdapter(
                    (index, time) -> onDaySelected(index, time)
            );

            // For fuel, when a micro-zone covers the current place and has positive start and end
            // hours, the list shows one window built from those hours. Only the displayed list
            // changes; selectedTimeLabel and submitTimeSlot below still get the original times.
            if (service == Service.FUEL && microZoneHelper != null) {
                PlaceBM place = locationViewModel.getCurrentPlace();
                LatLng latLng = place.getLatLng();
                MicroZoneItemBM zone = microZoneHelper.findZoneAt(latLng);

                if (zone != null && zone.getFrom() > 0 && zone.getTo() > 0) {
                    // The hours are parsed as a 24-hour field and reformatted. Example: from 8 and
                    // to 17 give 08:00 AM and 05:00 PM, shown as "08:00 AM - 05:00 PM".
                    SimpleDateFormat iso = new SimpleDateFormat("HH", Locale.ENGLISH);
                    SimpleDateFormat readable = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                    String from, to;

                    try {
                        Date from1 = iso.parse(zone.getFrom().toString());
                        from = readable.format(from1);
                        Date to1 = iso.parse(zone.getTo().toString());
                        to = readable.format(to1);
                        realTimeAdapter.setTimeSlots(new ArrayList<String>() {{
                            add(String.format("%s - %s", from, to));
                        }});
                    } catch (ParseException e) {
                        realTimeAdapter.setTimeSlots(times);
                        e.printStackTrace();
                    }
                } else {
                    realTimeAdapter.setTimeSlots(times);
                }
            } else {
                realTimeAdapter.setTimeSlots(times);
            }

            binding.includedPrice.listThree.setLayoutManager(new LinearLayoutManager(getContext()));

            // This peeking layout manager replaces the one set on the line before it.
            PeekingLinearLayoutManager layoutManager = new PeekingLinearLayoutManager(getActivity());
            binding.includedPrice.listThree.setHasFixedSize(true);
            binding.includedPrice.listThree.setLayoutManager(layoutManager);
            binding.includedPrice.listThree.setAdapter(realTimeAdapter);

            // Clears any earlier selection, then makes the first slot the default label before the
            // combined label is updated.
            realTimeAdapter.clearSelection();

            if (times.size() > 0) {
                orderViewModel.selectedTimeLabel.setValue(times.get(0));
            }

            orderViewModel.updateSelectedLabel();
            // Hands the full slot list and the selected date to the confirm view model, which can
            // answer through its result LiveData with a position to scroll to.
            confirmViewModel.submitTimeSlot(service, times, orderViewModel.getSelectedDate());
        } else {
            // If fuel has no standard slots for today and no flexible variant is configured, the
            // day selection moves to the second day, and isFirst is re-armed so the nearest-hour
            // metric is taken for that day.
            if (settings.getFlexibleSlotsVariant().isEmpty() && service == Service.FUEL && orderViewModel.getSelectedDayIndex() == 0) {
                isFirst = true;
                dayAdapter.setSelectedPosition(1);
            }
        }

        // Persists the current selection after every displayed emission, including an empty one.
        saveState();
    }

    /**
     * Flexible slot list. While isLoading is set it finishes the fuel re-check instead of being
     * displayed.
     */
    private void onDayTimesLoaded(List<String> times) {
        if (isLoading) {
            isLoading = false;
            checkTimeSlotAvailable();
        } else if (times != null && times.size() > 0) {
            scheduledAdapter = new TimeSlotAdapter(
                    (index, time) -> onTimeSelected(index, time)
            );
            scheduledAdapter.setTimeSlots(times);
            binding.includedPrice.listTwo.setLayoutManager(new LinearLayoutManager(getContext()));

            PeekingLinearLayoutManager layoutManager = new PeekingLinearLayoutManager(getActivity());
            binding.includedPrice.listTwo.setHasFixedSize(true);
            binding.includedPrice.listTwo.setLayoutManager(layoutManager);
            binding.includedPrice.listTwo.setAdapter(scheduledAdapter);

            // When standard slots also exist, the flexible list starts unselected so the standard
            // default stands. Otherwise the first flexible slot becomes the default label.
            if (orderViewModel.getStandardSlots() != null && orderViewModel.getStandardSlots().size() > 0) {
                scheduledAdapter.setSelectedIndex(-1);
            } else {
                scheduledAdapter.clearSelection();

                if (times.size() > 0) {
                    orderViewModel.selectedTimeLabel.setValue(times.get(0));
                }

                orderViewModel.updateSelectedLabel();
            }
        } else {
            // For fuel on day 0 with both lists empty, the day selection moves to the second day,
            // as in onTimeSlotsLoaded.
            if (service == Service.FUEL && orderViewModel.getSelectedDayIndex() == 0 && orderViewModel.getStandardSlots().size() == 0) {
                isFirst = true;
                dayAdapter.setSelectedPosition(1);
            }
        }
    }

    /**
     * Sets the header icon, and for the product-based services the link text, then builds the
     * adapter that fits the service. Fuel turns the service section off because it has no product
     * list.
     */
    private void setupServiceView() {
        binding.includedSummary.logoImage.setImageResource(service.getMiniIconResId());
        String formattedName = getString(service.getTitleResId());

        if (service == Service.FUEL) {
            serviceViewModel.enabled.setValue(false);
            setupFuelView();
        } else if (service == Service.CAR_WASH) {
            serviceViewModel.enabled.setValue(true);
            binding.includedSummary.actionText.setText(getString(R.string.learn_more_about, formattedName));
            setupCarWashView();
        } else if (service == Service.OIL_CHANGE) {
            serviceViewModel.enabled.setValue(true);
            binding.includedSummary.actionText.setText(R.string.what_does_it_include);
            setupOilChangeView();
        } else if (service == Service.BATTERY_CHANGE) {
            serviceViewModel.enabled.setValue(true);
            binding.includedSummary.actionText.setText(getString(R.string.learn_more_about, formattedName));
            setupBatteryView();
        } else if (service == Service.TYRE_CHANGE) {
            serviceViewModel.enabled.setValue(true);
            binding.includedSummary.actionText.setText(getString(R.string.learn_more_about, formattedName));
            setupTyreView();
        }
    }

    /**
     * The fuel type shown comes from the first selected vehicle. buildVehicleOrders may already
     * have requested the screen close when nothing is selected.
     */
    private void setupFuelView() {
        List<VehicleBM> vehicles = vehicleViewModel.getSelectedVehiclesOrEmpty();
        ArrayList<VehiclesWithOrderInfo> items = buildVehicleOrders(vehicles);

        if (vehicles.isEmpty()) {
            close();
            return;
        }

        String fuelType = vehicles.get(0).getFuelType();
        fuelAdapter = new VehicleFuelAdapter(items, fuelType);

        binding.includedSummary.sectionList.setAdapter(fuelAdapter);
        binding.includedSummary.sectionList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Requires coordinates for the current place and a car wash service; otherwise the screen
     * closes. The oil, battery and tyre setups follow the same rule.
     */
    private void setupCarWashView() {
        PlaceBM place = locationViewModel.getCurrentPlace();

        if (place.getLatLng() == null || cwService == null) {
            close();
            return;
        }

        carWashAdapter = new CwProductAdapter(
                new ArrayList<>(),
                this::onProductSelected
        );

        // If either booking flag, isLoading or isSubmitting, is true, the booking view model's
        // stored engine id is handed to the adapter as its search id, so a previous choice can be
        // restored.
        if (navigationViewModel.isLoading.getValue() != null) {
            if (navigationViewModel.isLoading.getValue()) {
                carWashAdapter.setSearchId(navigationViewModel.getSelectedEngine());
            }
        }

        if (navigationViewModel.isSubmitting.getValue() != null) {
            if (navigationViewModel.isSubmitting.getValue()) {
                carWashAdapter.setSearchId(navigationViewModel.getSelectedEngine());
            }
        }

        binding.includedSummary.sectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.includedSummary.sectionList.setAdapter(carWashAdapter);

        // Product lists for this service arrive through the shared route view model and go to
        // onOilProducts.
        routeViewModel.products.observe(this, this::onOilProducts);

        List<VehicleBM> vehicles = vehicleViewModel.selectedVehicles.getValue();
        // Products are requested only when exactly one vehicle is selected; see
        // handleVehicleSelection.
        handleVehicleSelection(place.getLatLng(), vehicles);
    }

    /**
     * With the order sheet collapsed, the confirm button is renamed to "confirm" plus the product
     * name; with it expanded, the sheet is expanded again instead.
     */
    private void onProductSelected(CWProductBM product) {
        if (!orderViewModel.isExpanded.getValue()) {
            binding.confirmButton.setText(String.format("%s %s",
                    getString(R.string.confirm),
                    product.getName()
            ));
        } else {
            orderViewModel.expandSheet();
        }
    }

    /**
     * Feeds the car wash adapter. The first product's name labels the confirm button, and
     * refreshCheckout returns early until hasSelectedProduct is set.
     */
    private void onOilProducts(List<CWProductBM> products) {
        if (products != null && !products.isEmpty()) {
            binding.confirmButton.setText(String.format("%s %s",
                    getString(R.string.confirm),
                    products.get(0).getName()
            ));
        }

        carWashAdapter.updateProducts(products);
        refreshCheckout(false);
    }

    /**
     * Asks for slots for the selected car wash product at the current coordinates. isSlotUpdate is
     * true only when a day tap started the request.
     */
    private void requestCarWashTimes(boolean isSlotUpdate) {
        LatLng latLng = locationViewModel.getCurrentPlace().getLatLng();
        CWProductBM product = carWashAdapter.getSelectedProduct();

        orderViewModel.loadTimeSlots(latLng, product, isSlotUpdate);
    }

    private void setupOilChangeView() {
        PlaceBM place = locationViewModel.getCurrentPlace();

        if (place.getLatLng() == null || cwService == null) {
            close();
            return;
        }

        // An engine size with an empty id counts as none chosen, and the title then asks the user
        // to add one.
        if (engineSize != null && !engineSize.getId().isEmpty()) {
            binding.includedSummary.titleText.setText(engineSize.getName());
        } else {
            binding.includedSummary.titleText.setText(R.string.add_engine_size);
        }

        binding.includedSummary.subtitleText.setVisibility(View.GONE);
        binding.includedSummary.titleText.setVisibility(View.VISIBLE);

        oilChangeAdapter = new ProductSelectAdapter(
                new ArrayList<>(),
                new ProductSelectAdapter.ProductSelectListener() {
                    @Override
                    public void onProductSelected(CWProductBM product) {
                        if (!orderViewModel.isExpanded.getValue()) {
                            binding.confirmButton.setText(String.format("%s %s",
                                    getString(R.string.confirm),
                                    product.getName()
                            ));
                        } else {
                            orderViewModel.expandSheet();
                        }
                    }

                    // Stores the tapped product on the booking view model, then navigates to its
                    // details with the header container as the shared view.
                    @Override
                    public void onProductInfoClicked(CWProductBM product) {
                        navigationViewModel.setSelectedProduct(product);
                        navigationViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(
                                BookingViewModel.Destination.NV_PRODUCT_DETAILS,
                                binding.includedSummary.headerContainer
                        ));
                    }
                }
        );

        if (navigationViewModel.isLoading.getValue() != null) {
            if (navigationViewModel.isLoading.getValue()) {
                oilChangeAdapter.setSelectedId(navigationViewModel.getSelectedEngine());
            }
        }

        if (navigationViewModel.isSubmitting.getValue() != null) {
            if (navigationViewModel.isSubmitting.getValue()) {
                oilChangeAdapter.setSelectedId(navigationViewModel.getSelectedEngine());
            }
        }

        binding.includedSummary.sectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.includedSummary.sectionList.setAdapter(oilChangeAdapter);

        // Oil change products are routed to onBatteryProducts, which fills oilChangeAdapter.
        routeViewModel.products.observe(this, this::onBatteryProducts);

        List<VehicleBM> vehicles = vehicleViewModel.selectedVehicles.getValue();
        handleVehicleSelection(place.getLatLng(), vehicles);
    }

    /**
     * Feeds oilChangeAdapter, labels the confirm button with the first product, and asks for
     * slots, which waits for hasSelectedProduct.
     */
    private void onBatteryProducts(List<CWProductBM> products) {
        if (products != null && !products.isEmpty()) {
            binding.confirmButton.setText(String.format("%s %s",
                    getString(R.string.confirm),
                    products.get(0).getName()
            ));
        }

        oilChangeAdapter.setProducts(products);
        refreshCheckout(false);
    }

    /**
     * Same slot request as for car wash, using the selected oil change product.
     */
    private void requestOilChangeTimes(boolean isSlotUpdate) {
        LatLng latLng = locationViewModel.getCurrentPlace().getLatLng();
        CWProductBM product = oilChangeAdapter.getSelectedProduct();

        orderViewModel.loadTimeSlots(latLng, product, isSlotUpdate);
    }

    /**
     * Battery change shows the subtitle line instead of the title line in the summary header.
     */
    private void setupBatteryView() {
        PlaceBM place = locationViewModel.getCurrentPlace();

        if (place.getLatLng() == null || cwService == null) {
            close();
            return;
        }

        binding.includedSummary.subtitleText.setVisibility(View.VISIBLE);
        binding.includedSummary.titleText.setVisibility(View.GONE);

        batteryAdapter = new OcProductAdapter(
                new ArrayList<>(),
                new OcProductAdapter.ProductActionListener() {
                    @Override
                    public void onProductSelected(CWProductBM product) {
                        if (!orderViewModel.isExpanded.getValue()) {
                            binding.confirmButton.setText(String.format("%s %s",
                                    getString(R.string.confirm),
                                    product.getName()
                            ));
                        } else {
                            orderViewModel.expandSheet();
                        }
                    }

                    @Override
                    public void onProductInfoClick(CWProductBM product) {
                        navigationViewModel.setSelectedProduct(product);
                        navigationViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(
                                BookingViewModel.Destination.NV_PRODUCT_DETAILS,
                                binding.includedSummary.headerContainer
                        ));
                    }
                }
        );

        if (navigationViewModel.isLoading.getValue() != null) {
            if (navigationViewModel.isLoading.getValue()) {
                batteryAdapter.setSearchId(navigationViewModel.getSelectedEngine());
            }
        }

        if (navigationViewModel.isSubmitting.getValue() != null) {
            if (navigationViewModel.isSubmitting.getValue()) {
                batteryAdapter.setSearchId(navigationViewModel.getSelectedEngine());
            }
        }

        binding.includedSummary.sectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.includedSummary.sectionList.setAdapter(batteryAdapter);

        // Battery products are routed to onCarWashProducts, which fills batteryAdapter.
        routeViewModel.products.observe(this, this::onCarWashProducts);

        List<VehicleBM> vehicles = vehicleViewModel.selectedVehicles.getValue();
        handleVehicleSelection(place.getLatLng(), vehicles);
    }


    /**
     * Feeds batteryAdapter, labels the confirm button with the first product, and asks for slots.
     */
    private void onCarWashProducts(List<CWProductBM> products) {
        if (products != null && !products.isEmpty()) {
            binding.confirmButton.setText(String.format("%s %s",
                    getString(R.string.confirm),
                    products.get(0).getName()
            ));
        }

        batteryAdapter.updateProducts(products);
        refreshCheckout(false);
    }

    private void requestBatteryTimes(boolean isSlotUpdate) {
        LatLng latLng = locationViewModel.getCurrentPlace().getLatLng();
        CWProductBM product = batteryAdapter.getSelectedProduct();

        orderViewModel.loadTimeSlots(latLng, product, isSlotUpdate);
    }

    /**
     * A null emission keeps any earlier finder. Each non-null set of zones replaces it.
     */
    private void onMicroZones(MicroZonesBM microZones) {
        if (microZones == null) {
            return;
        }

        microZoneHelper = new MicroZoneFinder(microZones);
    }

    /**
     * Confirm is a two-step flow for the product-based services: the first tap marks the product
     * chosen, logs it, renames the button to go-to-checkout, opens the date picker and loads
     * slots; a later tap goes through checkSelectionState. Fuel has the flag set from the start,
     * so its first tap goes straight on.
     */
    private void handleConfirmEvent(Event<TimeSlotViewModel.TimeSlotAction> event) {
        if (event == null || event.isHandled()) {
            return;
        }

        TimeSlotViewModel.TimeSlotAction action = event.getContentIfNotHandled();

        switch (action) {
            case CONFIRM:
                // Ignore confirm while still loading
                if (orderViewModel.isLoading.getValue()) {
                    return;
                }

                // If product is not yet selected for services that require it
                if (!hasSelectedProduct) {
                    if (service == Service.CAR_WASH
                            || service == Service.OIL_CHANGE
                            || service == Service.BATTERY_CHANGE
                            || service == Service.TYRE_CHANGE) {
                        hasSelectedProduct = true;
                        trackSelectedProduct();
                        binding.confirmButton.setText(R.string.go_to_checkout);
                        orderViewModel.showDatePicker();
                        orderViewModel.expandSheet();
                        refreshCheckout(false);
                        break;
                    }
                }

                // Proceed with normal checkout flow
                checkSelectionState();
                break;

            case CLOSE:
                close();
                break;

            // A tap on the background commits the vehicle choice and collapses both the service
            // section and the order sheet.
            case BACKGROUND:
                vehicleViewModel.commitSelection();
                serviceViewModel.collapse();
                orderViewModel.collapseSheet();
                break;

            default:
                event.reset();
                break;
        }
    }


    /**
     * Moves the standard list's selection and label to the position given by the confirm view
     * model, then scrolls to it. If the adapter, slot list or layout manager is not there yet, the
     * NullPointerException is caught and nothing more happens.
     */
    private void onScrolledToSlot(Integer position) {

        try {
            realTimeAdapter.setSelectedIndex(position);
            orderViewModel.selectedTimeLabel.setValue(orderViewModel.getStandardSlots().get(position));
            binding.includedPrice.listThree.getLayoutManager().scrollToPosition(position);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Day tap. The position indexes the dates and timeSlotLabels in parallel. It clears any
     * failed-slot state, stores the day index and reloads with isSlotUpdate set to true.
     */
    private void onTimeSlotSelected(int position, String day) {
        orderViewModel.selectedDate.setValue(DateUtils2.getInstance().formatDate(orderViewModel.getDates().get(position), "dd-MM-yyyy"));
        orderViewModel.selectedDateLabel.setValue(timeSlotLabels.get(position));
        orderViewModel.isSlotRequestFailed.setValue(false);
        orderViewModel.setSelectedDayIndex(position);

        if (position == 0) {
            isFirst = true;
        }

        refreshCheckout(true);
    }

    /**
     * Standard time tap, honoured only while the date picker is visible. Setting
     * isFlexibleSelected to false makes onSwitchTimeSlot clear the flexible list's selection.
     */
    private void onDaySelected(int position, String time) {
        if (orderViewModel.isDatePickerVisible.getValue()) {
            orderViewModel.selectedTimeLabel.setValue(orderViewModel.getStandardSlots().get(position));
            orderViewModel.isSlotRequestFailed.setValue(false);
            orderViewModel.isFlexibleSelected.setValue(false);
            orderViewModel.setSelectedSlotIndex(position);
        }
    }

    /**
     * Flexible time tap. Setting isFlexibleSelected to true clears the standard list's selection,
     * and the slot index now refers to the flexible list.
     */
    private void onTimeSelected(int position, String time) {
        if (orderViewModel.isDatePickerVisible.getValue()) {
            orderViewModel.selectedTimeLabel.setValue(orderViewModel.getFlexibleSlots().get(position));
            orderViewModel.isSlotRequestFailed.setValue(false);
            orderViewModel.isFlexibleSelected.setValue(true);
            orderViewModel.setSelectedSlotIndex(position);
        }
    }

    /**
     * For fuel only, rebuilds the order lines from the new selection and reloads slots. If none
     * remain selected, buildVehicleOrders requests the screen close.
     */
    private void onVehiclesSelected(List<VehicleBM> vehicles) {
        if (service == Service.FUEL) {
            if (fuelAdapter != null) {
                fuelAdapter.updateVehicles(buildVehicleOrders(vehicles));
                refreshCheckout(false);
            }
        }
    }

    /**
     * Redraws only the vehicle row whose position the view model reports.
     */
    private void onRealTimeIndexChanged(Integer position) {
        vehicleAdapter.notifyItemChanged(position);
    }

    private void close() {
        navigationViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.CLOSE_TIME_SLOT));
    }

    /**
     * Stops with an alert when the location title is empty. Otherwise it logs the analytics,
     * stores a booking for the service on the shared view model and then navigates to checkout.
     */
    private void submitOrder() {
        String address = locationViewModel.getInitialTitle();

        if (address.isEmpty()) {
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.empty_location_error)
                    .setPositiveButton(R.string.ok_text, null)
                    .show();

            return;
        }

        trackOrderScheduled();
        trackServiceSelected();

        if (service == Service.FUEL) {
            // An order-now booking requires ETA display on, an ETA present, the standard list
            // chosen and slot index 0. Example: with ETA display on and an ETA known, standard
            // slot 0 is real time, while standard slot 2 or any flexible slot is scheduled.
            boolean isRealTime = flexibleTimeSlots
                    && orderViewModel.getRealTimeEta() != null
                    && !orderViewModel.isFlexibleSelected.getValue()
                    && orderViewModel.getSelectedSlotIndex() == 0;

            navigationViewModel.setRealTimeBooking(
                    fuelAdapter.getVehicles(),
                    locationViewModel.getCurrentPlace(),
                    locationViewModel.getCurrentPlace().getTitle(),
                    locationViewModel.getAddressSummary(),
                    orderViewModel.getSelectedDate(),
                    orderViewModel.getSelectedTimeLabel(),
                    isRealTime,
                    orderViewModel.getRealTimeEta()
            );
        } else if (service == Service.CAR_WASH) {
            // Only oil change passes the engine size. Car wash and oil change send the place
            // title, while battery and tyre send the initial title checked above.
            navigationViewModel.setCarWashBooking(
                    null,
                    carWashAdapter.getSelectedProduct(),
                    locationViewModel.getCurrentPlace(),
                    locationViewModel.getCurrentPlace().getTitle(),
                    locationViewModel.getAddressSummary(),
                    orderViewModel.getSelectedDate(),
                    orderViewModel.getSelectedTimeLabel(),
                    orderViewModel.getSelectedBeginEpoch(),
                    orderViewModel.getSelectedEndEpoch(),
                    routeViewModel.products.getValue()
            );
        } else if (service == Service.OIL_CHANGE) {
            navigationViewModel.setCarWashBooking(
                    engineSize,
                    oilChangeAdapter.getSelectedProduct(),
                    locationViewModel.getCurrentPlace(),
                    locationViewModel.getCurrentPlace().getTitle(),
                    locationViewModel.getAddressSummary(),
                    orderViewModel.getSelectedDate(),
                    orderViewModel.getSelectedTimeLabel(),
                    orderViewModel.getSelectedBeginEpoch(),
                    orderViewModel.getSelectedEndEpoch(),
                    routeViewModel.products.getValue()
            );
        } else if (service == Service.BATTERY_CHANGE) {
            navigationViewModel.setCarWashBooking(
                    null,
                    batteryAdapter.getSelectedProduct(),
                    locationViewModel.getCurrentPlace(),
                    address,
                    locationViewModel.getAddressSummary(),
                    orderViewModel.getSelectedDate(),
                    orderViewModel.getSelectedTimeLabel(),
                    orderViewModel.getSelectedBeginEpoch(),
                    orderViewModel.getSelectedEndEpoch(),
                    routeViewModel.products.getValue()
            );
        } else if (service == Service.TYRE_CHANGE) {
            navigationViewModel.setCarWashBooking(
                    null,
                    tyreAdapter.getSelectedProduct(),
                    locationViewModel.getCurrentPlace(),
                    address,
                    locationViewModel.getAddressSummary(),
                    orderViewModel.getSelectedDate(),
                    orderViewModel.getSelectedTimeLabel(),
                    orderViewModel.getSelectedBeginEpoch(),
                    orderViewModel.getSelectedEndEpoch(),
                    routeViewModel.products.getValue()
            );
        }

        // Each branch must store its booking before this navigation, because checkout reads it
        // from the shared view model.
        navigationViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(
                BookingViewModel.Destination.ORDER_CHECKOUT
        ));
    }

    /**
     * Shows the right slot list and requests slots through runWhenReady. isSlotUpdate is forwarded
     * to the product services' requests.
     */
    private void refreshCheckout(boolean isSlotUpdate) {
        if (service == Service.FUEL) {
            if (fuelAdapter == null) {
                return;
            }

            // A non-empty flexible variant shows the flexible list and hides the standard one. The
            // variants "considerate" and "laidback", matched without regard to case, also set the
            // header image and title.
            boolean isFlexible = !settings.getFlexibleSlotsVariant().isEmpty();

            orderViewModel.showFlexibleSlots.setValue(isFlexible);
            orderViewModel.showStandardSlots.setValue(!isFlexible);

            if (settings.getFlexibleSlotsVariant().equalsIgnoreCase("considerate")) {
                binding.includedPrice.imageOne.setVisibility(View.VISIBLE);
                binding.includedPrice.titleThree.setText(getString(R.string.considerate));
            } else if (settings.getFlexibleSlotsVariant().equalsIgnoreCase("laidback")) {
                binding.includedPrice.imageOne.setVisibility(View.GONE);
                binding.includedPrice.titleThree.setText(getString(R.string.laid_back));
            }

            runWhenReady(this::loadTimeSlots);
        } else if (service == Service.CAR_WASH) {
            // Each product-based service loads slots only once its adapter exists, has a selection
            // and hasSelectedProduct is set. These services always show the standard list only.
            if (carWashAdapter == null || carWashAdapter.getSelectedProducts().isEmpty()) {
                return;
            }

            if (!hasSelectedProduct) {
                return;
            }

            orderViewModel.showFlexibleSlots.setValue(false);
            orderViewModel.showStandardSlots.setValue(true);

            runWhenReady(() -> requestCarWashTimes(isSlotUpdate));
        } else if (service == Service.OIL_CHANGE) {
            if (oilChangeAdapter == null || oilChangeAdapter.getSelectedProducts().isEmpty()) {
                return;
            }

            if (!hasSelectedProduct) {
                return;
            }

            orderViewModel.showFlexibleSlots.setValue(false);
            orderViewModel.showStandardSlots.setValue(true);

            runWhenReady(() -> requestOilChangeTimes(isSlotUpdate));
        } else if (service == Service.BATTERY_CHANGE) {
            if (batteryAdapter == null || batteryAdapter.getSelectedProducts().isEmpty()) {
                return;
            }

            if (!hasSelectedProduct) {
                return;
            }

            orderViewModel.showFlexibleSlots.setValue(false);
            orderViewModel.showStandardSlots.setValue(true);

            runWhenReady(() -> requestBatteryTimes(isSlotUpdate));
        } else if (service == Service.TYRE_CHANGE) {
            if (tyreAdapter == null || tyreAdapter.getSelectedProducts().isEmpty()) {
                return;
            }

            if (!hasSelectedProduct) {
                return;
            }

            orderViewModel.showFlexibleSlots.setValue(false);
            orderViewModel.showStandardSlots.setValue(true);

            runWhenReady(() -> requestTyreTimes(isSlotUpdate));
        }
    }

    /**
     * Reacts only to a true value. For oil change and tyre change it leaves this screen the same
     * way a vehicle change does.
     */
    private void handleServiceBack(Boolean enabled) {
        if (!enabled) {
            return;
        }

        if (service == Service.OIL_CHANGE) {
            backToServiceType();
        } else if (service == Service.TYRE_CHANGE) {
            popThreeScreens();
        }
    }

    /**
     * Marks the booking with select_service_type before popping, so the screen that comes back can
     * see where the user is returning from.
     */
    private void backToServiceType() {
        navigationViewModel.setSelectedTyre("select_service_type");
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    private void popThreeScreens() {
        requireActivity().getSupportFragmentManager().popBackStack();
        requireActivity().getSupportFragmentManager().popBackStack();
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    private void popTwoScreens() {
        requireActivity().getSupportFragmentManager().popBackStack();
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Fetches products for the first vehicle only. handleVehicleSelection makes sure there is
     * exactly one.
     */
    private void requestServiceEstimate(
            List<VehicleBM> vehicles,
            LatLng location
    ) {
        routeViewModel.fetchProducts(
                cwService,
                engineSize,
                vehicles.get(0),
                location
        );
    }

    /**
     * Closes the screen unless there are coordinates, a car wash service and exactly one selected
     * vehicle. Example: two selected vehicles close the screen.
     */
    private void handleVehicleSelection(
            LatLng location,
            List<VehicleBM> vehicles
    ) {
        if (location == null || cwService == null || vehicles == null || vehicles.size() != 1) {
            close();
            return;
        }

        runWhenReady(() -> requestServiceEstimate(vehicles, location));
        serviceViewModel.expand();
    }

    /**
     * Without a tyre on the service, setup stops before any adapter is built. tyreAdapter then
     * stays null, and the null checks in refreshCheckout and updateSubtitle skip it.
     */
    private void setupTyreView() {
        PlaceBM place = locationViewModel.getCurrentPlace();
        TyreBM tyre = service.getTyre();

        if (place.getLatLng() == null || cwService == null) {
            close();
            return;
        }

        if (tyre == null) {
            return;
        }

        if (tyreSize == null) {
            binding.includedSummary.subtitleText.setVisibility(View.VISIBLE);
            binding.includedSummary.titleText.setVisibility(View.GONE);
        } else {
            // The title is built from the tyre size's width, profile and rim using the
            // tyre_size_format string.
            binding.includedSummary.titleText.setText(getString(R.string.tyre_size_format, tyreSize.getWidth(), tyreSize.getProfile(), tyreSize.getRim()));
            binding.includedSummary.subtitleText.setVisibility(View.GONE);
            binding.includedSummary.titleText.setVisibility(View.VISIBLE);
        }

        // The adapter's callback goes back two screens.
        tyreAdapter = new TyreProductAdapter(tyre,
                new ArrayList<>(),
                this::popTwoScreens
        );

        if (navigationViewModel.isLoading.getValue() != null) {
            if (navigationViewModel.isLoading.getValue()) {
                tyreAdapter.setSearchId(navigationViewModel.getSelectedEngine());
            }
        }

        if (navigationViewModel.isSubmitting.getValue() != null) {
            if (navigationViewModel.isSubmitting.getValue()) {
                tyreAdapter.setSearchId(navigationViewModel.getSelectedEngine());
            }
        }


        binding.includedSummary.sectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.includedSummary.sectionList.setAdapter(tyreAdapter);

        routeViewModel.products.observe(this, this::onTyreSelected);

        // Tyre skips the first confirm step because onTyreSelected marks the product chosen as
        // soon as products arrive.
        binding.confirmButton.setText(R.string.go_to_checkout);

        List<VehicleBM> vehicles = vehicleViewModel.selectedVehicles.getValue();
        handleVehicleSelection(place.getLatLng(), vehicles);
    }

    /**
     * When tyre products arrive, it counts them as a choice: it sets the flag, logs it, opens the
     * date picker and sheet and loads slots.
     */
    private void onTyreSelected(List<CWProductBM> products) {
        tyreAdapter.updateProducts(products);
        hasSelectedProduct = true;
        trackSelectedProduct();
        orderViewModel.showDatePicker();
        orderViewModel.expandSheet();
        refreshCheckout(false);
    }

    private void requestTyreTimes(boolean isSlotUpdate) {
        LatLng latLng = locationViewModel.getCurrentPlace().getLatLng();
        CWProductBM product = tyreAdapter.getSelectedProduct();

        orderViewModel.loadTimeSlots(latLng, product, isSlotUpdate);
    }

    /**
     * Builds a comma-separated, lowercase list of the fuel names for the vehicles whose fuel id is
     * in the config. If any of them is petrol, "petrol" is added once at the end. Example: Special
     * (petrol) and Diesel give "special,diesel,petrol"; two vehicles on the same fuel repeat its
     * name.
     */
    private String buildFuelTypes() {
        List<VehiclesWithOrderInfo> vehicles = fuelAdapter.getVehicles();
        List<String> fuelTypes = new ArrayList<>(vehicles.size());
        boolean hasPetrol = false;

        for (VehiclesWithOrderInfo vehicle : vehicles) {
            FuelProduct fuelProduct = AppConfig.getConfig().getFuelProductById(vehicle.fuelId);

            if (fuelProduct == null) {
                continue;
            }

            fuelTypes.add(fuelProduct.getFuelName().toLowerCase());
            hasPetrol = hasPetrol || fuelProduct.isPetrol();
        }

        if (hasPetrol) {
            fuelTypes.add("Petrol".toLowerCase());
        }

        return TextUtils.join(",", fuelTypes);
    }

    /**
     * Uses the same order-now rule as submitOrder. The day index comes from the day adapter, and
     * the weekday is the full name of that date.
     */
    private void trackOrderScheduled() {
        OrderScheduledEvent event = new OrderScheduledEvent();
        event.setService(service.getName());

        boolean isRealTime = flexibleTimeSlots
                && orderViewModel.getRealTimeEta() != null
                && !orderViewModel.isFlexibleSelected.getValue()
                && orderViewModel.getSelectedSlotIndex() == 0;

        event.setOrderType(isRealTime ? "real_time_order" : "scheduled_order");

        int selectedDay = dayAdapter.getSelectedPosition();
        event.setDaySelected(selectedDay);

        Date date = orderViewModel.getDates().get(selectedDay);
        event.setWeekdaySelected(DateUtils2.getInstance().formatDate(date, "EEEE"));

        event.setTimeSlotInterval(isRealTime ? "order_now" : orderViewModel.getSelectedTimeLabel());

        int timeDifferenceHours = 0;

        // For scheduled orders, this is the number of whole hours from now to the slot start,
        // truncated toward zero. Example: a start 3 h 59 min away gives 3.
        if (!isRealTime) {
            Date slotStart = orderViewModel.getDates().get(selectedDay);
            String slot = orderViewModel.getSelectedTimeLabel();
            Date slotDateTime = DateUtils2.getInstance().parseSlotStart(slotStart, slot);
            long diffMils = slotDateTime.getTime() - new Date().getTime();
            timeDifferenceHours = (int) (diffMils / (60 * 60 * 1000));
        }

        event.setTimeSlotDifference(timeDifferenceHours);
        event.setCurrentSlotAvailable(nowAvailable);
        // A null isFlexibleSelected counts as standard.
        event.setTimeslotType(orderViewModel.isFlexibleSelected.getValue() != null && orderViewModel.isFlexibleSelected.getValue() ? "flexible" : "standard");

        getAnalytics().logBranchEvent(EventFactory.orderScheduled(event));
    }

    /**
     * Sends a product-purchase custom event whose profile carries the session phone and the
     * service name.
     */
    private void trackServiceSelected() {
        UserProfile profile = new UserProfile();
        profile.setPhone(AppRepository.UserSession.getPhone());
        profile.setPhotoUrl("uae");
        profile.setLastName(service.getName());

        CustomEvent customEvent = AnalyticsEvents.buildProductPurchaseEvent(profile);
        getAnalytics().sendCustomEvent(customEvent);
    }

    /**
     * Logs the first selected product name, lowercased with spaces turned into underscores, for
     * example "Premium Wash" becomes "premium_wash"; tyre logs the tyre brand. Any exception is
     * swallowed, so this never breaks the confirm flow.
     */
    private void trackSelectedProduct() {
        try {
            if (service == Service.CAR_WASH) {
                if (!carWashAdapter.getSelectedProducts().isEmpty()) {
                    String product = carWashAdapter.getSelectedProducts().get(0).getName();
                    getAnalytics().logBranchEvent(EventFactory.selectServiceType(product.toLowerCase().replace(" ", "_")));
                }
            } else if (service == Service.OIL_CHANGE) {
                if (!oilChangeAdapter.getSelectedProducts().isEmpty()) {
                    String product = oilChangeAdapter.getSelectedProducts().get(0).getName();
                    getAnalytics().logBranchEvent(EventFactory.selectServiceType(product.toLowerCase().replace(" ", "_")));
                }
            } else if (service == Service.BATTERY_CHANGE) {
                if (!batteryAdapter.getSelectedProducts().isEmpty()) {
                    String product = batteryAdapter.getSelectedProducts().get(0).getName();
                    getAnalytics().logBranchEvent(EventFactory.selectServiceType(product.toLowerCase().replace(" ", "_")));
                }
            } else if (service == Service.TYRE_CHANGE) {
                if (!tyreAdapter.getSelectedProducts().isEmpty()) {
                    TyreBM tyre = service.getTyre();

                    if (tyre != null) {
                        getAnalytics().logBranchEvent(EventFactory.selectServiceType(tyre.getBrand()));
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the availability event for the loaded standard slots. A null list logs nothing, and
     * an empty list or a day list without today reports zero slots today and no current slot.
     */
    private void trackTimeSlotAvailability(@Nullable List<String> slots) {
        if (slots == null) {
            return;
        }

        TimeSlotAvailabilityEvent event = new TimeSlotAvailabilityEvent();
        event.setService(service.getName());
        boolean etaAvailable = orderViewModel.realTimeEta.getValue() != null;
        event.setEtaAvailable(etaAvailable);

        if (!todaySlotsAvailable || slots.isEmpty()) {
            event.setTodaySlotsCount(0);
            event.setCurrentSlotAvailable(false);
        } else {
            event.setTodaySlotsCount(slots.size());
            Date nowDate = orderViewModel.getDates().get(0);

            if (slots.size() == 0) {
                nowAvailable = false;
            } else if (slots.size() == 1 && flexibleTimeSlots && etaAvailable) {
                nowAvailable = true;
            } else {
                int index = flexibleTimeSlots && etaAvailable ? 1 : 0;
                String slot = slots.get(index);

                nowAvailable = DateUtils2.getInstance().isSlotUpcoming(nowDate, slot);

                Integer duration = DateUtils2.getInstance().slotDurationMinutes(slot);
                if (duration != null) {
                    event.setTimeSlotLength(duration);
                }
            }

            event.setCurrentSlotAvailable(nowAvailable);

            // The hours until the first slot's start are recorded once, then again only after
            // isFirst is re-armed.
            if (isFirst) {
                isFirst = false;
                Integer nearestHour = DateUtils2.getInstance().hoursUntilSlotStart(
                        orderViewModel.selectedDate.getValue(),
                        slots.get(0)
                );

                if (nearestHour != null) {
                    event.setNearestHour(nearestHour);
                }
            }
        }

        if (locationViewModel.getCurrentPlace() != null) {
            event.setZoneId(locationViewModel.getCurrentPlace().getZoneId());
        }

        // The service type is the fuel list for fuel, or the selected product name in snake case
        // for the product services.
        if (service == Service.FUEL) {
            event.setServiceType(buildFuelTypes());
        } else if (service == Service.CAR_WASH) {
            event.setServiceType(carWashAdapter.getSelectedProduct().getName().toLowerCase().replace(' ', '_'));
        } else if (service == Service.OIL_CHANGE) {
            event.setServiceType(oilChangeAdapter.getSelectedProduct().getName().toLowerCase().replace(' ', '_'));
        } else if (service == Service.BATTERY_CHANGE) {
            event.setServiceType(batteryAdapter.getSelectedProduct().getName().toLowerCase().replace(' ', '_'));
        } else if (service == Service.TYRE_CHANGE) {
            event.setServiceType(tyreAdapter.getSelectedProduct().getName().toLowerCase().replace(' ', '_'));
        }

        // A single fuel slot delays logging: the event goes with a request for the next day's
        // slots. Otherwise the second slot, if there is one, is the nearest slot and the event is
        // logged now.
        if (slots.size() == 1 && service == Service.FUEL) {
            runWhenReady(() -> sendTimeSlotEvent(event));
        } else {
            if (slots.size() >= 2) {
                event.setNearestTimeSlot(slots.get(1));
            }

            getAnalytics().logBranchEvent(EventFactory.availableTimeslots(event));
        }
    }

    /**
     * Runs when checked becomes true. An expanded service section shows the service's selection
     * prompt; a collapsed one shows a summary of the current choice, or nothing if that adapter is
     * missing.
     */
    private void updateSubtitle(Boolean success) {
        if (!success) {
            return;
        }

        if (serviceViewModel.expanded.getValue()) {
            serviceViewModel.title.setValue(getString(service.getSelectionResId()));
        } else {
            if (service == Service.FUEL) {
                if (fuelAdapter == null) {
                    return;
                }

                String summary = fuelAdapter.getFuelSummary();
                serviceViewModel.title.setValue(summary);
            } else if (service == Service.CAR_WASH) {
                if (carWashAdapter == null) {
                    return;
                }

                String product = carWashAdapter.getSelectedProductName();
                serviceViewModel.title.setValue(product);
            } else if (service == Service.OIL_CHANGE) {
                if (oilChangeAdapter == null) {
                    return;
                }

                String name = oilChangeAdapter.getSelectedProductName();
                serviceViewModel.title.setValue(name);
            } else if (service == Service.BATTERY_CHANGE) {
                if (batteryAdapter == null) {
                    return;
                }

                String name = batteryAdapter.getSelectedProductName();
                serviceViewModel.title.setValue(name);
            } else if (service == Service.TYRE_CHANGE) {
                if (tyreAdapter == null) {
                    return;
                }

                String name = tyreAdapter.getTyreTitle();
                serviceViewModel.title.setValue(name);
            }
        }
    }

    /**
     * Opening the date picker commits the vehicle choice and collapses the service section.
     */
    private void handleRefresh(Boolean value) {
        if (value) {
            vehicleViewModel.commitSelection();
            serviceViewModel.collapse();
        }
    }

    /**
     * Only the first non-null ETA is logged. The fleet id becomes an empty string when missing,
     * and the formatted duration's text before the first space is parsed as an integer, for
     * example 15 from a string starting "15 ".
     */
    private void handleEtaResult(GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel value) {
        if (value == null) {
            return;
        }

        if (isEtaLoaded) {
            return;
        }

        isEtaLoaded = true;
        String fleetId = value.getFleetId()!=null?value.getFleetId().toString():"";

        String etaFormatted = AppSettings.formatDuration(value.getEta(), getContext());
        getAnalytics().logBranchEvent(EventFactory.schedulingInitiated(service.getName(), Integer.parseInt(etaFormatted.split(" ")[0]),fleetId));
    }

    private void showFlexibleInfo(Boolean value) {
        if (!value) {
            return;
        }

        showFlexibleTimeslotInfo();
    }

    /**
     * A single-button sheet that only dismisses. It is not shown when the fragment has no
     * activity.
     */
    private void showFlexibleTimeslotInfo() {
        final AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();
        dialog.setIconResId(R.drawable.ic_truck_48dp);
        dialog.setTitle(getString(R.string.flexible_timeslot_info_title));
        dialog.setDescription(getString(R.string.flexible_timeslot_info_desc));
        dialog.setPrimaryText(getString(R.string.got_it));

        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {
            }
        });

        if (getActivity() == null) {
            return;
        }

        dialog.show(getActivity().getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    /**
     * Fuel has no introduction screen, and oil change opens its own overview instead of the shared
     * introduction.
     */
    private void showServiceIntroduction(Boolean detailsRequest) {

        if (!detailsRequest) {
            return;
        }

        switch (service) {
            case CAR_WASH:
            case BATTERY_CHANGE:
            case TYRE_CHANGE:
                navigationViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(
                        BookingViewModel.Destination.SERVICE_INTRODUCTION,
                        binding.includedSummary.headerContainer
                ));
                break;

            case OIL_CHANGE:
                navigationViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(
                        BookingViewModel.Destination.OIL_CHANGE_OVERVIEW,
                        binding.includedSummary.headerContainer
                ));
                break;

            default:
                break;
        }
    }

    /**
     * A resource id takes priority. Otherwise the string in the second pair is loaded, and its
     * integer is passed for both of the loader's last two parameters.
     */
    private void showServiceImage(Pair<Integer, Pair<String, Integer>> icon) {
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
     * Adding a vehicle opens the vehicle form at make selection, using the footer's root layout as
     * the shared view.
     */
    private void handleVehicleResult(Event<VehicleListViewModel.VehicleListAction> event) {
        if (event == null || event.isHandled()) {
            return;
        }

        VehicleListViewModel.VehicleListAction action = event.getContentIfNotHandled();

        switch (action) {
            case ADD_VEHICLE:
                addVehicleViewModel.navigation.setValue(
                        new VehicleFormViewModel.NavigationEvent(
                                VehicleFormViewModel.Screen.SELECT_MAKE,
                                binding.includedFooter.layoutRoot
                        )
                );
                break;

            default:
                event.reset();
                break;
        }
    }

    /**
     * Expanding the vehicle list collapses the service section and the order sheet; collapsing it
     * sets checked, which refreshes the subtitle through updateSubtitle.
     */
    private void handleProgressState(Boolean isExpanded) {
        if (isExpanded) {
            serviceViewModel.collapse();
            orderViewModel.collapseSheet();
        } else {
            serviceViewModel.checked.setValue(true);
        }
    }

    /**
     * The label chosen before the reload must still appear in one of the refreshed lists, or the
     * slot is marked failed and nothing is submitted. The match checks for a substring of each
     * list's string form, so a label contained in any entry passes.
     */
    private void checkTimeSlotAvailable() {
        String slot = orderViewModel.selectedTimeLabel.getValue();

        if (slot == null) {
            orderViewModel.isSlotRequestFailed.setValue(true);
            return;
        }

        if (orderViewModel.getStandardSlots().toString().contains(slot)
                || orderViewModel.getFlexibleSlots().toString().contains(slot)) {
            submitOrder();
        } else {
            orderViewModel.isSlotRequestFailed.setValue(true);
        }
    }

    /**
     * Always sets checked so the subtitle refreshes. Expanding the service section commits
     * vehicles and collapses the sheet, while collapsing it reloads slots.
     */
    private void onOrderResult(Boolean value) {
        serviceViewModel.checked.setValue(true);

        if (value) {
            vehicleViewModel.commitSelection();
            orderViewModel.collapseSheet();
        } else {
            refreshCheckout(false);
        }

        if (service != Service.TYRE_CHANGE) {
            return;
        }

        // For tyre change, the size title shows only while the section is expanded and a size is
        // known; otherwise the subtitle shows.
        if (value && tyreSize != null) {
            binding.includedSummary.subtitleText.setVisibility(View.GONE);
            binding.includedSummary.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.includedSummary.subtitleText.setVisibility(View.VISIBLE);
            binding.includedSummary.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * The booking isLoading flag is treated as a pending cancelled-order notice. The dialog shows
     * once, then the flag and the stored engine id are cleared.
     */
    private void handleCancelledOrder() {
        if (navigationViewModel.isLoading.getValue() != null) {
            if (navigationViewModel.isLoading.getValue()) {
                showOrderCancelledDialog();
                navigationViewModel.isLoading.setValue(false);
                navigationViewModel.setSelectedEngine("");
            }
        }
    }

    private void showOrderCancelledDialog() {
        final AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();
        dialog.setIconResId(R.drawable.ic_checkmark_circle);
        dialog.setTitle(getString(R.string.order_cancelled_title));
        dialog.setDescription(getString(R.string.order_cancelled_desc));
        dialog.setPrimaryText(getString(R.string.ok_text));

        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {
            }
        });

        dialog.show(getActivity().getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    /**
     * Any change to the location title reloads slots for the current service.
     */
    private void refreshSelection(String value) {
        refreshCheckout(false);
    }

    /**
     * Clears the stored engine size and product id first, so values from another service do not
     * stay behind. It then saves the service, services, location and vehicle ids as JSON; ids
     * become strings, for example ["12","40"].
     */
    private void saveState() {
        orderViewModel.getAppSettings().setSelectedEngineSize("");
        orderViewModel.getAppSettings().setSelectedProductId("");
        orderViewModel.getAppSettings().setSelectedService(GsonInstrumentation.toJson(new Gson(), navigationViewModel.getSelectedService()));
        if (routeViewModel.services.getValue() != null) {
            orderViewModel.getAppSettings().setAvailableServices(GsonInstrumentation.toJson(new Gson(), routeViewModel.services.getValue()
                    .first));
        }
        orderViewModel.getAppSettings().setSelectedLocation(GsonInstrumentation.toJson(new Gson(), locationViewModel.getCurrentPlace()));
        List<String> vehicleIds = new ArrayList<>();
        for (VehicleBM vehicleBM : vehicleViewModel.getSelectedVehiclesOrEmpty()) {
            vehicleIds.add(String.valueOf(vehicleBM.getVehicleId()));
        }
        orderViewModel.getAppSettings().setSelectedVehicleIds(GsonInstrumentation.toJson(new Gson(), vehicleIds));

        // Saves the selected product id for the current service. Only oil change also saves its
        // engine size.
        switch (service) {
            case CAR_WASH:
                if (!carWashAdapter.getSelectedProducts()
                        .isEmpty()) {
                    orderViewModel.getAppSettings().setSelectedProductId(carWashAdapter.getSelectedProduct().getId());
                }
                break;
            case OIL_CHANGE:
                if (!oilChangeAdapter.getSelectedProducts()
                        .isEmpty()) {
                    orderViewModel.getAppSettings().setSelectedProductId(oilChangeAdapter.getSelectedProduct().getId());
                    orderViewModel.getAppSettings().setSelectedEngineSize(GsonInstrumentation.toJson(new Gson(), engineSize));
                }
                break;

            case BATTERY_CHANGE:
                if (!batteryAdapter.getSelectedProducts()
                        .isEmpty()) {
                    orderViewModel.getAppSettings().setSelectedProductId(batteryAdapter.getSelectedProduct().getId());
                }
                break;
            case TYRE_CHANGE:
                if (!tyreAdapter.getSelectedProducts()
                        .isEmpty()) {
                    orderViewModel.getAppSettings().setSelectedProductId(tyreAdapter.getSelectedProduct().getId());
                }
                break;
            default:
                break;
        }
    }

}
