/*
 * Shows a date and time-slot picker for rescheduling an existing order and reports the outcome to
 * a Listener. It works with two view models. HomeViewModel loads the dates and slot lists and
 * holds the current date, time label and indices. OrderRescheduleViewModel carries the Confirm and
 * Cancel events, the loading, error and success states, and the suggested slot index. Observers
 * are registered once, before the first fetch. After that, each date tap reloads slots and each
 * emitted slot list rebuilds its adapter. Confirm checks that a date and a time label are set,
 * then submits a fuel or car-wash reschedule; on success the listener is called and the fragment
 * backs out.
 */
package com.dalrevel.feature.tracking.reschedule;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.core.date.DateUtils2;
import app.external.analytics.EventFactory;
import app.models.VehiclesWithOrderInfo;
import app.models.carwash.products.CWProductBM;
import app.models.events.TimeSlotAvailabilityEvent;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.service.Service;

import com.dalrevel.adapter.TimeSlotAdapter;
import com.dalrevel.adapter.TimeSlotDateAdapter;
import com.dalrevel.databinding.OrderRescheduleBinding;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.feature.home.booking.HomeViewModel;
import com.dalrevel.feature.home.booking.TimeSlotType;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseActivity;
import com.dalrevel.structure.BaseFragment;
import com.dalrevel.utility.plugin.PeekingLinearLayoutManager;
import com.google.android.gms.maps.model.LatLng;
import com.mena.customer.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderRescheduleFragment extends BaseFragment {

    /**
     * Bundle keys for the string, int and boolean arguments; the vehicles, product and location
     * arguments are keyed by their class names instead, so newInstance and onCreate must keep
     * using the same keys.
     */
    private static final String JOB_ID = "job_id";
    private static final String SERVICE_ID = "service_id";
    private static final String CANCELLABLE = "is_cancellable";

    /**
     * Read from the arguments with a default of true; it only decides whether the close icon is
     * shown.
     */
    private boolean cancellable;
    /**
     * Set at the end of onViewCreated so that, when the cached rootView is handed back again,
     * observers are not registered twice and the first fetch does not repeat.
     */
    private boolean initialized = false;

    private OrderRescheduleBinding binding;
    /**
     * Cached so that onCreateView returns the same inflated view, with the same bindings and view
     * models, instead of inflating a new one.
     */
    private View rootView;

    private TimeSlotDateAdapter dateAdapter;
    private TimeSlotAdapter fuelTimeAdapter, carWashTimeAdapter;

    private OrderRescheduleViewModel orderViewModel;
    private HomeViewModel screenViewModel;

    private Listener listener;

    /**
     * Recomputed in onDatesLoaded, and true when any loaded date matches the view model's today
     * string; sendAvailabilityEvent reports today's slot statistics only when it is set.
     */
    private boolean hasTodaySlot = false;

    /**
     * Overwritten from AppSettings in onViewCreated; together with a non-null real-time ETA it
     * decides both etaRequested and which slot the analytics event checks.
     */
    private boolean etaEnabled = true;

    private String jobId = "";
    private Service service;
    private LatLng location;
    private CWProductBM product;
    private ArrayList<String> dateLabels;
    private List<VehiclesWithOrderInfo> vehicles;

    /**
     * Computed on each Confirm and read later by the fuel submission and by onRescheduleSuccess,
     * so the request and the listener see the same value.
     */
    private boolean etaRequested = false;

    //<editor-fold desc="Factory">

    public static OrderRescheduleFragment newInstance(String jobId, Service service,
            CWProductBM product, LatLng location,
            List<VehiclesWithOrderInfo> vehicles, boolean cancellable) {
        // Only the service id is stored, so service must be non-null here; onCreate rebuilds it
        // with Service.get. The vehicles list is cast to Serializable, so a list type that does
        // not implement it fails with ClassCastException here.
        Bundle bundle = new Bundle();
        bundle.putString(JOB_ID, jobId);
        bundle.putInt(SERVICE_ID, service.getId());
        bundle.putSerializable(VehiclesWithOrderInfo.class.getName(), (Serializable) vehicles);
        bundle.putSerializable(CWProductBM.class.getName(), product);
        bundle.putParcelable(LatLng.class.getName(), location);
        bundle.putBoolean(CANCELLABLE, cancellable);

        OrderRescheduleFragment fragment = new OrderRescheduleFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    //</editor-fold>

    //<editor-fold desc="Lifecycle">

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, jobId stays "", cancellable keeps its false field default, and
        // service, product, vehicles and location stay null.
        if (getArguments() != null) {
            jobId = getArguments().getString(JOB_ID);
            service = Service.get(getArguments().getInt(SERVICE_ID));
            product = (CWProductBM) getArguments().getSerializable(CWProductBM.class.getName());
            vehicles = (List<VehiclesWithOrderInfo>)
                    getArguments().getSerializable(VehiclesWithOrderInfo.class.getName());
            location = (LatLng) getArguments().getParcelable(LatLng.class.getName());
            cancellable = getArguments().getBoolean(CANCELLABLE, true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view keeps the existing binding, adapters and view-model
        // references.
        if (rootView != null) return rootView;

        binding = OrderRescheduleBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        // Both view models are obtained through Koin for this fragment and handed to the binding,
        // so layout expressions such as the Confirm and Cancel handlers reach them.
        orderViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, OrderRescheduleViewModel.class);
        binding.setRescheduleViewModel(orderViewModel);

        screenViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, HomeViewModel.class);
        // Puts HomeViewModel into reschedule mode: it is started, switched to the reschedule slot
        // type, and set to show the date picker with the sheet expanded, all before the binding
        // receives it.
        screenViewModel.onStart();
        screenViewModel.setTimeSlotType(TimeSlotType.ORDER_RESCHEDULE_TIME_SLOT);
        screenViewModel.showDatePicker();
        screenViewModel.expandSheet();
        binding.setHomeViewModel(screenViewModel);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (initialized) return;

        etaEnabled = org.koin.java.KoinJavaComponent.get(AppSettings.class).isRealTimeEtaVisibility();

        // Observers must exist before fetchTimeSlots(false) runs, or the first emitted dates and
        // slot lists would have no handler.
        observeRescheduleViewModel();
        updateCancelVisibility();
        observeDates();
        observeSlots();

        fetchTimeSlots(false);

        // The Handler is created on the main thread here, so the background change runs on it
        // about 250 ms later.
        new Handler().postDelayed(this::resetBackground, 250);

        // A tap on the root layout behaves like the back button.
        binding.layoutRoot.setOnClickListener(this::onBackClicked);

        initialized = true;
    }

    //</editor-fold>

    //<editor-fold desc="Callbacks">

    private void onDateSelected(int position, String date) {
        // position indexes getDates() and dateLabels alike, because onDatesLoaded builds the
        // labels from the same list in the same order. The date is stored as a dd-MM-yyyy string,
        // the format the fuel reschedule later parses.
        screenViewModel.selectedDate.setValue(DateUtils2.getInstance()
                .formatDate(screenViewModel.getDates().get(position), "dd-MM-yyyy"));

        screenViewModel.selectedDateLabel.setValue(dateLabels.get(position));
        screenViewModel.isSlotRequestFailed.setValue(false);

        screenViewModel.setSelectedDayIndex(position);

        // The date-change flag goes to the non-fuel loaders; the fuel path ignores it and uses the
        // selectedDate set above.
        fetchTimeSlots(true);
    }

    private void onFuelTimeSelected(int position, String time) {
        // Taps count only while the date picker is visible. The label comes from the view model's
        // standard list at the same index, and setting isFlexibleSelected to false makes
        // updateSelection clear the car-wash list.
        if (screenViewModel.isDatePickerVisible.getValue()) {
            screenViewModel.selectedTimeLabel.setValue(screenViewModel.getStandardSlots().get(position));
            screenViewModel.isSlotRequestFailed.setValue(false);
            screenViewModel.isFlexibleSelected.setValue(false);
            screenViewModel.setSelectedSlotIndex(position);
        }
    }

    /**
     * Mirrors onFuelTimeSelected but reads the flexible list and sets isFlexibleSelected to true,
     * which clears the fuel list's highlight.
     */
    private void onCarWashTimeSelected(int position, String time) {
        if (screenViewModel.isDatePickerVisible.getValue()) {
            screenViewModel.selectedTimeLabel.setValue(screenViewModel.getFlexibleSlots().get(position));
            screenViewModel.isSlotRequestFailed.setValue(false);
            screenViewModel.isFlexibleSelected.setValue(true);
            screenViewModel.setSelectedSlotIndex(position);
        }
    }

    /**
     * Sends the raw date and time label; OrderRescheduleViewModel turns them, or the ETA model
     * when etaRequested is set, into pickup and delivery times.
     */
    private void submitFuelReschedule() {
        orderViewModel.rescheduleFuel(String.valueOf(jobId), screenViewModel.getSelectedDate(),
                screenViewModel.getSelectedTimeLabel(), etaRequested, screenViewModel.getRealTimeEta());
    }

    private void postFuelReschedule() {
        runWhenReady(this::submitFuelReschedule);
    }

    /**
     * Car-wash submission also passes the begin and end epochs of the chosen slot as held by
     * HomeViewModel.
     */
    private void submitCarWashReschedule() {
        orderViewModel.rescheduleCarWash(String.valueOf(jobId), screenViewModel.getSelectedDate(),
                screenViewModel.getSelectedTimeLabel(), screenViewModel.getSelectedBeginEpoch(),
                screenViewModel.getSelectedEndEpoch());
    }

    private void postCarWashReschedule() {
        runWhenReady(this::submitCarWashReschedule);
    }

    private void resetBackground() {
        binding.layoutRoot.setBackgroundResource(R.color.fragment_background);
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    /*==========================================================================
     **
     **                     OBSERVABLE CALLBACK METHODS
     **
     *=========================================================================*/

    private void handleAction(Event<OrderRescheduleViewModel.ButtonAction> event) {
        // Returns early on a null or already-handled event, then reads its content and acts on it.
        if (event == null || event.isHandled()) return;

        switch (event.getContentIfNotHandled()) {
            case CANCEL:
                getActivity().onBackPressed();
                break;
            case CONFIRM:
                // Confirm does nothing until both a date and a time label have been chosen.
                if (screenViewModel.selectedDate.getValue() == null) return;
                if (screenViewModel.selectedTimeLabel.getValue() == null) return;

                // For example, with the ETA setting on and an ETA present, choosing index 0 gives
                // true, while choosing index 2 gives false and the slot label is parsed instead.
                etaRequested = etaEnabled && screenViewModel.getRealTimeEta() != null &&
                        screenViewModel.getSelectedSlotIndex() == 0;
                // Submission needs a listener and an attached activity; for services other than
                // FUEL and CAR_WASH, Confirm submits nothing.
                if (listener != null) {

                    if (getActivity() == null) return;

                    if (service == Service.FUEL) {
                        getActivity().runOnUiThread(new Thread(this::postFuelReschedule));
                    } else if (service == Service.CAR_WASH) {
                        getActivity().runOnUiThread(new Thread(this::postCarWashReschedule));
                    }
                }
                break;
        }
    }

    /**
     * Errors from HomeViewModel go only to the listener; reschedule request errors are shown
     * through showError.
     */
    private void notifyError(Throwable throwable) {
        if (listener != null) {
            listener.onFailed(throwable);
        }
    }

    //</editor-fold>

    //<editor-fold desc="UI Callbacks">

    private void showError(Throwable error) {
        // Assumes the host activity is a BaseActivity, since the cast is unconditional.
        if (getActivity() == null) return;
        ((BaseActivity) getActivity()).handleError(error, true);
    }

    /**
     * Follows the LOADING, SUCCESS and ERROR states that OrderRescheduleViewModel maps onto
     * loadingLiveData.
     */
    private void showLoading(Boolean loading) {
        if (getActivity() == null) return;

        if (loading) {
            LoadingDialog.show(getActivity());
        } else {
            LoadingDialog.dismiss();
        }
    }

    private void onRescheduleSuccess(Boolean success) {
        // successLiveData starts as false, so its initial emission is ignored here. The listener
        // is called without a null check; handleAction only submits when one is set.
        if (!success) return;

        listener.onRescheduled(screenViewModel.getSelectedDate(), screenViewModel.getSelectedTimeLabel(),
                etaRequested, screenViewModel.getRealTimeEta(), screenViewModel.getSelectedBeginEpoch(),
                screenViewModel.getSelectedEndEpoch());

        getActivity().onBackPressed();
    }

    /**
     * The index is the slot that PeakHoursViewModel returns after onFuelSlotsLoaded calls
     * fetchAvailableSlots. The fuel list is highlighted, labelled and scrolled to it, and any
     * NullPointerException, for example from an adapter not yet built, is caught and ignored.
     */
    private void onTimeSlotSelected(Integer index) {
        try {
            fuelTimeAdapter.setSelectedIndex(index);

            screenViewModel.selectedTimeLabel.setValue(screenViewModel.getStandardSlots().get(index));

            binding.rvAddresses.getLayoutManager().scrollToPosition(index);
        } catch (NullPointerException ignored) {}
    }

    //</editor-fold>

    //<editor-fold desc="Helper Methods">


    public interface Listener {
        /**
         * As called from onRescheduleSuccess, the first two arguments are the selected date string
         * and time label, and the last two are the selected begin and end epochs.
         */
        void onRescheduled(String pickupDateTime, String deliveryDateTime,
                boolean etaRequested, GetAvailableTimesLotsBusinessModel
                .RealTimeEtaBusinessModel realTimeEtaBusinessModel,
                long carWashTimeSlotStartTimestamp, long carWashTimeSlotEndTimeStamp);

        void onFailed(Throwable throwable);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean canCancel() {
        return !cancellable;
    }

    /**
     * Hides the close icon entirely rather than disabling it.
     */
    private void updateCancelVisibility() {
        binding.ivClose.setVisibility(cancellable ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Latitude and longitude are sent as strings, along with the selected date and the vehicles
     * list.
     */
    private void fetchFuelEta() {
        screenViewModel.loadTimeLots(screenViewModel.selectedDate.getValue(),
                String.valueOf(location.latitude), String.valueOf(location.longitude),
                vehicles);
    }

    /**
     * Car wash, oil, battery and tyre changes all load slots through the same loadTimeSlots call
     * with location, product and the date-change flag.
     */
    private void fetchCarWashTimes(boolean hasChangedDate) {
        screenViewModel.loadTimeSlots(location, product, hasChangedDate);
    }

    private void sendAvailabilityEvent(List<String> timeSlotsAvailable) {
        // Report how many time slots are available for the selected service
        TimeSlotAvailabilityEvent event = new TimeSlotAvailabilityEvent();

        event.setService(service.getName());

        // Only whether the ETA is null matters here, so its type is left as Object.
        Object etaLocalAddress = screenViewModel.realTimeEta.getValue();

        event.setEtaAvailable(etaLocalAddress != null);

        // The first loaded date is taken as today. Without a today entry, or with a null or empty
        // list, both counts are reported as zero and false.
        if (hasTodaySlot && timeSlotsAvailable != null && !timeSlotsAvailable.isEmpty()) {
            event.setTodaySlotsCount(timeSlotsAvailable.size());

            final Date todayDate = screenViewModel.getDates().get(0);

            int count = timeSlotsAvailable.size();
            boolean currentSlotAvailable;
            if (count == 0) {
                currentSlotAvailable = false;
            } else if (count == 1 && etaEnabled && etaLocalAddress != null) {
                currentSlotAvailable = true;
            } else {
                boolean invokeIntermediate = etaEnabled && etaLocalAddress != null;

                String todaySlotTime = invokeIntermediate ?
                        timeSlotsAvailable.get(1) : timeSlotsAvailable.get(0);

                currentSlotAvailable = DateUtils2.getInstance().isSlotUpcoming(
                        todayDate, todaySlotTime
                );
            }

            event.setCurrentSlotAvailable(currentSlotAvailable);

            // The hour distance comes from the first slot label and is set only when
            // hoursUntilTime returns a value.
            Integer nearestHour = DateUtils2.getInstance().hoursUntilTime(
                    timeSlotsAvailable.get(0));
            if (nearestHour != null) {
                event.setNearestHour(nearestHour);
            }
        } else {
            event.setTodaySlotsCount(0);
            event.setCurrentSlotAvailable(false);
        }

        getAnalytics().trackEvent(EventFactory.availableTimeslots(event));
    }

    /**
     * Registered once, with the fragment itself as lifecycle owner; the initialized flag keeps
     * this from repeating.
     */
    private void observeRescheduleViewModel() {
        orderViewModel.errorLiveData.observe(this, this::showError);
        orderViewModel.loadingLiveData.observe(this, this::showLoading);
        orderViewModel.successLiveData.observe(this, this::onRescheduleSuccess);
        orderViewModel.selectedIndexLiveData.observe(this, this::onTimeSlotSelected);
        orderViewModel.actionLiveData.observe(this, this::handleAction);
        screenViewModel.error.observe(this, this::notifyError);
    }

    //</editor-fold>

    //<editor-fold desc="Observe Data">

    private void observeDates() {
        // Runs only while attached. For fuel, the selected date is initialised before the dates
        // observer is added.
        if (getContext() == null) return;

        if (service == Service.FUEL) {
            screenViewModel.initSelectedDate();
        }

        screenViewModel.dates.observe(this, this::onDatesLoaded);
    }

    private void observeSlots() {
        screenViewModel.standardSlots.observe(this, this::onFuelSlotsLoaded);
        screenViewModel.flexibleSlots.observe(this, this::onCarWashSlotsLoaded);
        screenViewModel.isFlexibleSelected.observe(this, this::updateSelection);
    }

    private void fetchTimeSlots(boolean hasChangedDate) {
        // Clears the empty flag and shows loading before the service-specific loader runs; any
        // other service sets these flags but starts no fetch.
        screenViewModel.isStandardSlotsEmpty.setValue(false);
        screenViewModel.isLoading.setValue(true);

        if (service == Service.FUEL) {
            runWhenReady(this::fetchFuelEta);
        } else if (service == Service.CAR_WASH) {
            runWhenReady(() -> fetchCarWashTimes(hasChangedDate));
        } else if (service == Service.OIL_CHANGE) {
            runWhenReady(() -> fetchOilChangeTimes(hasChangedDate));
        } else if (service == Service.BATTERY_CHANGE) {
            runWhenReady(() -> fetchBatteryChangeTimes(hasChangedDate));
        } else if (service == Service.TYRE_CHANGE) {
            runWhenReady(() -> fetchTyreChangeTimes(hasChangedDate));
        }
    }

    private void fetchOilChangeTimes(boolean hasChangedDate) {
        screenViewModel.loadTimeSlots(location, product, hasChangedDate);
    }

    private void fetchBatteryChangeTimes(boolean hasChangedDate) {
        screenViewModel.loadTimeSlots(location, product, hasChangedDate);
    }

    private void fetchTyreChangeTimes(boolean hasChangedDate) {
        screenViewModel.loadTimeSlots(location, product, hasChangedDate);
    }

    private void onDatesLoaded(List<Date> dates) {
        // Each emission rebuilds the labels and the date adapter. dates must be non-empty, since
        // the first entry becomes the selected date. A date equal to today's string gets the
        // localized "today" label; every other date is formatted like "Mon, Jan 05".
        if (getContext() == null) return;

        dateLabels = new ArrayList<>();

        hasTodaySlot = false;

        for (Date date : dates) {
            if (screenViewModel.getTodayDate().equals(DateUtils2.getInstance().formatDate(date,
                    "dd-MM-yyyy"))) {
                dateLabels.add(getContext().getString(R.string.today));

                hasTodaySlot = true;
            } else {
                dateLabels.add(DateUtils2.getInstance()
                        .formatDate(date, "EEE, MMM dd"));
            }
        }
        screenViewModel.selectedDate.setValue(DateUtils2.getInstance().formatDate(dates.get(0),
                "dd-MM-yyyy"));

        screenViewModel.selectedDateLabel.setValue(dateLabels.get(0));

        dateAdapter = new TimeSlotDateAdapter(dateLabels, this::onDateSelected);
        PeekingLinearLayoutManager layoutManager = new PeekingLinearLayoutManager(getActivity());

        binding.rvDates.setHasFixedSize(true);
        binding.rvDates.setLayoutManager(layoutManager);
        binding.rvDates.setAdapter(dateAdapter);
    }

    /**
     * Analytics is sent for every emission, even a null or empty list. A non-empty list gets a
     * fresh adapter, preselects its first label and asks for a suggested slot, which comes back
     * through onTimeSlotSelected. An empty list for fuel on the first day moves the date list to
     * position 1.
     */
    private void onFuelSlotsLoaded(List<String> timeSlots) {
        sendAvailabilityEvent(timeSlots);

        if (timeSlots != null && timeSlots.size() > 0) {
            fuelTimeAdapter = new TimeSlotAdapter(this::onFuelTimeSelected);

            fuelTimeAdapter.setTimeSlots(timeSlots);
            binding.rvAddresses.setLayoutManager(new LinearLayoutManager(getContext()));

            PeekingLinearLayoutManager layoutManager =
                    new PeekingLinearLayoutManager(getActivity());

            binding.rvAddresses.setHasFixedSize(true);
            binding.rvAddresses.setLayoutManager(layoutManager);
            binding.rvAddresses.setAdapter(fuelTimeAdapter);

            if (timeSlots.size() > 0) {
                screenViewModel.selectedTimeLabel.setValue(timeSlots.get(0));
            }

            orderViewModel.fetchAvailableSlots(service, timeSlots, screenViewModel.getSelectedDate());
        } else if (service == Service.FUEL && screenViewModel.getSelectedDayIndex() == 0) {
            dateAdapter.setSelectedPosition(1);
        }
    }

    private void onCarWashSlotsLoaded(List<String> timeSlots) {
        // When standard slots exist, no car-wash slot is highlighted and the label set for fuel
        // stays. Otherwise the selection is cleared and the first car-wash label becomes the time
        // label.
        if (timeSlots != null && timeSlots.size() > 0) {
            carWashTimeAdapter = new TimeSlotAdapter(this::onCarWashTimeSelected);

            carWashTimeAdapter.setTimeSlots(timeSlots);
            binding.rvTimes.setLayoutManager(new LinearLayoutManager(getContext()));

            PeekingLinearLayoutManager layoutManager =
                    new PeekingLinearLayoutManager(getActivity());

            binding.rvTimes.setHasFixedSize(true);
            binding.rvTimes.setLayoutManager(layoutManager);
            binding.rvTimes.setAdapter(carWashTimeAdapter);

            boolean fuelTimeAvailable = screenViewModel.getStandardSlots() != null &&
                    screenViewModel.getStandardSlots().size() > 0;

            if (fuelTimeAvailable) {
                carWashTimeAdapter.setSelectedIndex(-1);
            } else {
                carWashTimeAdapter.clearSelection();

                if (timeSlots.size() > 0) {
                    screenViewModel.selectedTimeLabel.setValue(timeSlots.get(0));
                }
            }
        } else if (service == Service.FUEL && screenViewModel.getSelectedDayIndex() == 0 &&
                screenViewModel.getStandardSlots().size() == 0) {
            dateAdapter.setSelectedPosition(1);
        }
    }

    /**
     * Keeps only one list highlighted: choosing a car-wash slot clears the fuel list, and the
     * reverse.
     */
    private void updateSelection(Boolean isCarWash) {
        if (isCarWash) {
            if (fuelTimeAdapter != null) {
                fuelTimeAdapter.setSelectedIndex(-1);
            }
        } else {
            if (carWashTimeAdapter != null) {
                carWashTimeAdapter.setSelectedIndex(-1);
            }
        }
    }

    //</editor-fold>
}
