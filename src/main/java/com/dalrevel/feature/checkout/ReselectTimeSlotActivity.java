/*
 * Lets the user pick a new date and time slot for a checkout, then returns the choice to the
 * calling activity. A HomeViewModel loads dates and slots. Observers turn its dates into labelled
 * date chips and its standard and flexible (real-time) slot lists into two adapters. Its
 * flexible-selected flag clears the highlight in the other list. Tapping a date stores it and
 * reloads slots, and tapping a slot records its label and index. When the checkout view model
 * emits PLACE_ORDER with both a date and a time chosen, the selection is packed into a result
 * Intent and the activity finishes.
 */
package com.dalrevel.feature.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.core.date.DateUtils2;
import app.external.analytics.EventFactory;
import app.models.VehiclesWithOrderInfo;
import app.models.carwash.products.CWProductBM;
import app.models.events.TimeSlotAvailabilityEvent;
import app.models.map.PlaceBM;
import app.models.service.Service;

import com.dalrevel.adapter.TimeSlotAdapter;
import com.dalrevel.adapter.TimeSlotDateAdapter;
import com.dalrevel.databinding.OrderSummaryBinding;
import com.dalrevel.feature.home.booking.HomeViewModel;
import com.dalrevel.feature.home.booking.TimeSlotType;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseActivity2;
import com.dalrevel.utility.plugin.PeekingLinearLayoutManager;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class ReselectTimeSlotActivity extends BaseActivity2<OrderSummaryBinding, CheckoutConfirmationViewModel> {

    private Service service;
    @NonNull
    private HomeViewModel timeSlotViewModel;
    private List<VehiclesWithOrderInfo> vehicles;
    private PlaceBM place;
    private CWProductBM product;
    private TimeSlotAdapter slotAdapter;
    private TimeSlotAdapter realTimeAdapter;
    private TimeSlotDateAdapter dateAdapter;
    private boolean todaySelected = false;
    private ArrayList<String> dateLabels;
    private boolean realTimeEnabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reselect_time_slot;
    }

    @NonNull
    @Override
    protected Class<CheckoutConfirmationViewModel> getViewModelClass() {
        return CheckoutConfirmationViewModel.class;
    }

    @Override
    protected void initialize() {
        // Must come first, because every observer and request below uses timeSlotViewModel.
        setupViewModel();

        //Initialize Variables
        realTimeEnabled = org.koin.java.KoinJavaComponent.get(AppSettings.class).isRealTimeEtaVisibility();

        observeEvents();
        observeDates();
        observeSlots();

        boolean isRefresh = false;
        requestSlots(isRefresh);

    }

    /**
     * Clears the empty-slots flag and shows loading, then defers the load through runWhenReady.
     * Fuel loads by selected date, coordinates and vehicles; other services load by location and
     * car wash product.
     */
    private void requestSlots(boolean isRefresh) {
        timeSlotViewModel.isStandardSlotsEmpty.setValue(false);

        timeSlotViewModel.isLoading.setValue(true);

        if (service == Service.FUEL) {
            runWhenReady(this::loadFuelTimeSlots);
        } else {
            runWhenReady(() -> loadTimeSlots(isRefresh));
        }
    }

    private void observeDates() {
        // Fuel needs a selected date before dates arrive, because its slot request uses
        // selectedDate.
        if (service == Service.FUEL) {
            timeSlotViewModel.initSelectedDate();
        }

        timeSlotViewModel.dates.observe(this, this::showDates);

    }

    private void setupViewModel() {

        timeSlotViewModel = ViewModelCompat.getViewModel(this, HomeViewModel.class);
        timeSlotViewModel.onStart();
        timeSlotViewModel.setTimeSlotType(TimeSlotType.ORDER_RESELECT_TIME_SLOT);
        timeSlotViewModel.showDatePicker();
        timeSlotViewModel.expandSheet();

        getBinding().setHomeItem(timeSlotViewModel);
    }

    private void observeSlots() {
        timeSlotViewModel.standardSlots.observe(this, this::showSlots);
        timeSlotViewModel.flexibleSlots.observe(this, this::showRealTimeSlots);
        timeSlotViewModel.isFlexibleSelected.observe(this, this::clearSelection);
    }

    private void loadTimeSlots(boolean isRefresh) {
        timeSlotViewModel.loadTimeSlots(place.getLatLng(), product, isRefresh);
    }

    private void loadFuelTimeSlots() {
        timeSlotViewModel.loadTimeLots(timeSlotViewModel.selectedDate.getValue(), String.valueOf(place.getLatitude()), String.valueOf(place.getLongitude()), vehicles);
    }

    /**
     * Builds one label per date: "Today" for the current day, otherwise the "EEE, MMM dd" pattern.
     * Then selects the first date. The list must not be empty.
     */
    private void showDates(List list) {
        dateLabels = new ArrayList<>();

        todaySelected = false;
        for (Date date : (List<Date>) list) {
            if (timeSlotViewModel.getTodayDate().equals(DateUtils2.getInstance().formatDate(date, "dd-MM-yyyy"))) {
                dateLabels.add(getString(R.string.today));
                // Set when any listed date is today; trackSlotsAvailability reads it.
                todaySelected = true;
            } else {
                dateLabels.add(DateUtils2.getInstance().formatDate(date, "EEE, MMM dd"));
            }
        }
        timeSlotViewModel.selectedDate.setValue(DateUtils2.getInstance().formatDate((java.util.Date) list.get(0), "dd-MM-yyyy"));
        timeSlotViewModel.selectedDateLabel.setValue(dateLabels.get(0));

        dateAdapter = new TimeSlotDateAdapter(dateLabels, (position, text) -> {
            onDateSelected(position, text);
        });
        PeekingLinearLayoutManager linearLayoutManager = new PeekingLinearLayoutManager(this);
        getBinding().benefitsList.setHasFixedSize(true);
        getBinding().benefitsList.setLayoutManager(linearLayoutManager);
        getBinding().benefitsList.setAdapter(dateAdapter);
    }

    /**
     * Analytics runs first, so empty results are tracked too.
     */
    private void showSlots(List<String> slots) {
        //track slots availability
        trackSlotsAvailability(slots);

        if (slots != null && slots.size() > 0) {

            // A new adapter is built for each delivery of slots. Its highlight is cleared, but the
            // first slot becomes the default time label.
            slotAdapter = new TimeSlotAdapter((position, slot) -> {
                onSlotSelected(position, slot);
            });
            if (slots.size() > 0) {
                timeSlotViewModel.selectedTimeLabel.setValue(slots.get(0));
            }

            slotAdapter.setTimeSlots(slots);
            getBinding().extrasList.setLayoutManager(new LinearLayoutManager(this));

            PeekingLinearLayoutManager linearLayoutManager = new PeekingLinearLayoutManager(this);
            getBinding().extrasList.setHasFixedSize(true);
            getBinding().extrasList.setLayoutManager(linearLayoutManager);
            getBinding().extrasList.setAdapter(slotAdapter);
            slotAdapter.clearSelection();
            if (slots.size() > 0) {
                timeSlotViewModel.selectedTimeLabel.setValue(slots.get(0));
            }

        } else if (service == Service.FUEL && timeSlotViewModel.getSelectedDayIndex() == 0) {
            dateAdapter.setSelectedPosition(1);
        }

    }

    private void showRealTimeSlots(List<String> realTimeSlots) {
        if (realTimeSlots != null && realTimeSlots.size() > 0) {
            realTimeAdapter = new TimeSlotAdapter((position, slot) -> {
                onRealTimeSlotSelected(position, slot);
            });

            realTimeAdapter.setTimeSlots(realTimeSlots);
            getBinding().stepsList.setLayoutManager(new LinearLayoutManager(this));

            PeekingLinearLayoutManager linearLayoutManager = new PeekingLinearLayoutManager(this);
            getBinding().stepsList.setHasFixedSize(true);
            getBinding().stepsList.setLayoutManager(linearLayoutManager);
            getBinding().stepsList.setAdapter(realTimeAdapter);

            // If standard slots exist, the real-time list starts with nothing selected and the
            // standard default stays. Otherwise, the first real-time slot becomes the default
            // label.
            if (timeSlotViewModel.getStandardSlots() != null && timeSlotViewModel.getStandardSlots().size() > 0) {
                realTimeAdapter.setSelectedIndex(-1);

            } else {
                realTimeAdapter.clearSelection();
                if (realTimeSlots.size() > 0) {
                    timeSlotViewModel.selectedTimeLabel.setValue(realTimeSlots.get(0));
                }
            }
        } else if (service == Service.FUEL && timeSlotViewModel.getSelectedDayIndex() == 0) {
            // The next day is chosen only when both the standard and real-time lists are empty for
            // the first fuel day.
            if (timeSlotViewModel.getStandardSlots().size() == 0) {
                dateAdapter.setSelectedPosition(1);
            }
        }
    }

    /**
     * A true flag means a flexible slot was picked, so the standard highlight is cleared, and
     * false does the reverse. This keeps at most one list highlighted; null adapters are skipped
     * because lists may not have arrived yet.
     */
    private void clearSelection(Boolean boo) {
        if (boo) {
            if (slotAdapter != null) slotAdapter.setSelectedIndex(-1);
        } else {
            if (realTimeAdapter != null) realTimeAdapter.setSelectedIndex(-1);
        }
    }

    /**
     * Stores the date and its label, clears any earlier failure and reloads slots with refresh on.
     */
    private void onDateSelected(int position, String text) {
        timeSlotViewModel.selectedDate.setValue(DateUtils2.getInstance().formatDate(timeSlotViewModel.getDates().get(position), "dd-MM-yyyy"));
        timeSlotViewModel.selectedDateLabel.setValue(dateLabels.get(position));

        timeSlotViewModel.isSlotRequestFailed.setValue(false);

        timeSlotViewModel.setSelectedDayIndex(position);

        boolean isRefresh = true;
        requestSlots(isRefresh);
    }

    private void onSlotSelected(int position, String text) {
        // Taps only count while the date picker is shown. Setting isFlexibleSelected to false
        // clears the real-time highlight through clearSelection.
        if (timeSlotViewModel.isDatePickerVisible.getValue()) {
            timeSlotViewModel.selectedTimeLabel.setValue(timeSlotViewModel.getStandardSlots().get(position));
            timeSlotViewModel.isSlotRequestFailed.setValue(false);
            timeSlotViewModel.isFlexibleSelected.setValue(false);

            // Standard and real-time taps write the same selected-slot index.
            timeSlotViewModel.setSelectedSlotIndex(position);
        }
    }

    private void onRealTimeSlotSelected(int position, String text) {
        if (timeSlotViewModel.isDatePickerVisible.getValue()) {
            timeSlotViewModel.selectedTimeLabel.setValue(timeSlotViewModel.getFlexibleSlots().get(position));
            timeSlotViewModel.isSlotRequestFailed.setValue(false);
            timeSlotViewModel.isFlexibleSelected.setValue(true);

            timeSlotViewModel.setSelectedSlotIndex(position);
        }
    }

    private void handleAction(Event<CheckoutConfirmationViewModel.CheckoutAction> action) {
        // Each Event is acted on at most once, so re-delivered events are ignored.
        if ((action == null) || action.isHandled()) {
            //already handled
            return;
        }

        CheckoutConfirmationViewModel.CheckoutAction actionName = action.getContentIfNotHandled();
        switch (actionName) {
            case CANCEL:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case PLACE_ORDER:
                // Nothing happens until both a date and a time label are set.
                if (timeSlotViewModel.selectedDate.getValue() != null && timeSlotViewModel.selectedTimeLabel.getValue() != null) {

                    // Counts as real-time only if the setting allows it, an ETA exists, and the
                    // selected slot index is 0.
                    boolean isRealTimeSelected = realTimeEnabled && timeSlotViewModel.getRealTimeEta() != null && timeSlotViewModel.getSelectedSlotIndex() == 0;

                    // The caller reads these extras by the same keys.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("date", timeSlotViewModel.getSelectedDate());
                    returnIntent.putExtra("timeSlot", timeSlotViewModel.getSelectedTimeLabel());
                    returnIntent.putExtra("realTimeSlot", timeSlotViewModel.getRealTimeEta());
                    returnIntent.putExtra("isRealTimeSelected", isRealTimeSelected);
                    returnIntent.putExtra("selectedBegin", timeSlotViewModel.getSelectedBeginEpoch());
                    returnIntent.putExtra("selectedEnd", timeSlotViewModel.getSelectedEndEpoch());
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
                break;
        }

    }

    private void handleError(Throwable error) {
        // Passes finish = true to the base class's two-argument handleError.
        boolean finish = true;
        handleError(error, finish);
    }

    private void trackSlotsAvailability(List<String> slots) {
        TimeSlotAvailabilityEvent analyticsEvent = new TimeSlotAvailabilityEvent();
        analyticsEvent.setService(service.getName());
        boolean etaAvailable = timeSlotViewModel.getRealTimeEta() != null;
        analyticsEvent.setEtaAvailable(etaAvailable);
        // The today count is 0 unless some listed date is today and slots arrived. Otherwise it is
        // the slot count, plus hours until the first slot when that value can be computed.
        if (!todaySelected || slots == null || slots.isEmpty()) {
            analyticsEvent.setTodaySlotsCount(0);
        } else {
            analyticsEvent.setTodaySlotsCount(slots.size());
            // calculate number of hours until the first slot
            Integer hours = DateUtils2.getInstance().hoursUntilTime(slots.get(0));
            if (hours != null) {
                analyticsEvent.setNearestHour(hours);
            }
        }

        getAnalytics().trackEvent(EventFactory.availableTimeslots(analyticsEvent));
    }

    private void observeEvents() {
        getViewModel().actionEvent.observe(this, this::handleAction);
        timeSlotViewModel.error.observe(this, this::handleError);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide-down exit animation after finishing.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    protected void readIntentExtras(@Nullable Bundle savedInstanceState) {
        // The vehicle list is stored under the VehiclesWithOrderInfo class name. A missing
        // serviceId is passed to Service.get as -1.
        vehicles = (List<VehiclesWithOrderInfo>) getIntent().getSerializableExtra(VehiclesWithOrderInfo.class.getName());
        place = (PlaceBM) getIntent().getSerializableExtra("place");
        product = (CWProductBM) getIntent().getSerializableExtra("cwProduct");
        service = Service.get(getIntent().getIntExtra("serviceId", -1));
    }
}
