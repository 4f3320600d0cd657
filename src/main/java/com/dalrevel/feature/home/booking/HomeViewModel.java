/*
 * Holds the screen state for picking a booking date and arrival time slot, exposed to the view as
 * LiveData fields. There are two load paths. loadTimeSlots fetches per-day slot lists from the
 * catalog repository, caches them by day, and applyTimeSlots turns one day into sorted 12-hour
 * labels plus parallel begin and end epochs. loadTimeLots fetches standard and flexible slot
 * strings from the order repository and may put a real-time ETA entry first. Both paths share
 * isRequestInFlight, so neither starts while the other's request is still waiting for ERROR or
 * SUCCESS. The header shows a prompt while the sheet is expanded and "date, time" once it
 * collapses with slots loaded.
 */
package com.dalrevel.feature.home.booking;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.common.resources.StringResourceProvider;
import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.VehiclesWithOrderInfo;
import app.models.carwash.order.CWTimeSlotBM;
import app.models.carwash.products.CWProductBM;
import app.models.carwash.timeSlots.CWTimeSlotDayBM;
import app.models.events.TimeSlotAvailabilityEvent;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.order.GetAvailableTimesLotsRequest;
import app.repo.CarWashCatalogRepository;
import app.repo.OrderRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.structure.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.mena.customer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Call setTimeSlotType before loadTimeLots if flexible results should be published, and call
 * initSelectedDate or a full loadTimeSlots before getSelectedDate, getDates or a date-change load.
 */
public class HomeViewModel extends BaseViewModel {
    /**
     * Starts false; onExpandToggle, collapseSheet and updateSelectedLabel unbox it through
     * requireNonNull, so it must never be set to null.
     */
    public final MutableLiveData<Boolean> isExpanded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isTimeSlotSheetVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isDatePickerVisible = new MutableLiveData<>(false);
    /**
     * Starts true; it is set false when a load yields no usable slots, and set true again when a
     * real-time ETA entry is added to an otherwise empty standard list.
     */
    public final MutableLiveData<Boolean> hasTimeSlots = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isDaysLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isFlexibleLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isSlotRequestFailed = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isSlotRequestPending = new MutableLiveData<>(false);
    /**
     * The two handlers differ here: an ERROR on the days request sets this false, while an ERROR
     * on the available-slots request sets it true.
     */
    public final MutableLiveData<Boolean> isStandardSlotsEmpty = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isFlexibleSlotsEmpty = new MutableLiveData<>(false);
    /**
     * True once the chosen slot comes from the flexible list, false for the standard list.
     */
    public final MutableLiveData<Boolean> isFlexibleSelected = new MutableLiveData<>(false);
    /**
     * Which list the time-slot card shows: the flexible one when a flexible variant is set,
     * otherwise the standard one.
     */
    public final MutableLiveData<Boolean> showFlexibleSlots = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showStandardSlots = new MutableLiveData<>(true);
    /**
     * Set once the collapsed header carries a chosen date and time.
     */
    public final MutableLiveData<Boolean> hasSelection = new MutableLiveData<>(false);
    /**
     * Holds either the localized arrival prompt (expanded) or "date label, time label" (collapsed
     * with slots present).
     */
    public final MutableLiveData<String> headerText = new MutableLiveData<>();
    public final MutableLiveData<List<String>> standardSlots = new MutableLiveData<>();
    public final MutableLiveData<List<String>> flexibleSlots = new MutableLiveData<>();
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    /**
     * Filled either from the parsed days of a slot-days response or from
     * AppRepository.getDateRange in initSelectedDate, whichever ran last.
     */
    public final MutableLiveData<List<Date>> dates = new MutableLiveData<>();
    /**
     * Held as dd-MM-yyyy text; it is also the key used to look up cached slots in timeSlotsByDay.
     */
    public final MutableLiveData<String> selectedDate = new MutableLiveData<>();
    public final MutableLiveData<String> selectedDateLabel = new MutableLiveData<>();
    public final MutableLiveData<String> selectedTimeLabel = new MutableLiveData<>();
    public final MutableLiveData<GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel> realTimeEta = new MutableLiveData<>();
    /**
     * Keyed by each day's value string exactly as returned, and rebuilt on every successful days
     * response, so a date change can reuse it without a new request.
     */
    private final Map<String, List<CWTimeSlotBM>> timeSlotsByDay = new HashMap<>();
    /**
     * Parallel to endEpochs, with one entry per slot in start-time order, as displayed.
     * Read by index through selectedSlotIndex.
     */
    private final List<Long> beginEpochs = new ArrayList<>();
    /**
     * Same length and order as beginEpochs; both are refilled together in applyTimeSlots.
     */
    private final List<Long> endEpochs = new ArrayList<>();
    /**
     * Set only by the view through the setter; it is not checked against dates here.
     */
    private int selectedDayIndex = 0;
    /**
     * Not bounds-checked when set; the epoch getters return 0 whenever it is past the end of the
     * lists.
     */
    private int selectedSlotIndex = 0;
    @NonNull
    private final StringResourceProvider stringResourceProvider;
    @NonNull
    private final OrderRepository orderRepository;
    @NonNull
    private final CarWashCatalogRepository catalogRepository;
    @NonNull
    private final AppSettings appSettings;
    /**
     * Shared by loadTimeLots and loadTimeSlots and cleared only on ERROR or SUCCESS, never on
     * LOADING, so a request that never completes blocks both load paths.
     */
    private boolean isRequestInFlight = false;
    /**
     * Defaults to true until onStart reads the setting.
     */
    private boolean isRealTimeEtaEnabled = true;
    /**
     * Flexible results are published only when this is ORDER_TIME_SLOT or ORDER_PLACE_TIME_SLOT.
     */
    private TimeSlotType timeSlotType = TimeSlotType.NONE;
    /**
     * dd-MM-yyyy text of the current day, filled lazily by initSelectedDate or the first days
     * response.
     */
    private String todayDate;


    public HomeViewModel(@NonNull StringResourceProvider stringResourceProvider,
                         @NonNull OrderRepository orderRepository,
                         @NonNull CarWashCatalogRepository catalogRepository,
                         @NonNull AppSettings appSettings) {
        this.stringResourceProvider = stringResourceProvider;
        this.orderRepository = orderRepository;
        this.catalogRepository = catalogRepository;
        this.appSettings = appSettings;
    }

    /**
     * Takes "HH:mm-HH:mm" strings, sorts the caller's list in place by start time, and rewrites
     * each entry in 12-hour form, e.g. "14:30-15:00" becomes "02:30 PM - 03:00 PM". Entries that
     * fail to parse are dropped. Only ParseException is caught, so an entry with no dash fails on
     * index 1.
     */
    @NonNull
    private List<String> formatSlots(@Nullable List<String> slots, boolean updateAvailability) {
        final List<String> formattedSlots = new ArrayList<>();
        final SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        if (slots != null && slots.size() > 0) {
            // A start that cannot be parsed compares as equal (0), so it keeps its place relative
            // to its neighbours.
            Collections.sort(slots, (a, b) -> {
                try {
                    return Objects.requireNonNull(inputFormat.parse(a.split("-")[0])).compareTo(inputFormat.parse(b.split("-")[0]));
                } catch (ParseException e) {
                    return 0;
                }
            });

            SimpleDateFormat inputFormat2 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            for (final String slot : slots) {
                try {
                    String startTime = outputFormat.format(Objects.requireNonNull(inputFormat2.parse(slot.split("-")[0])));
                    String endTime = outputFormat.format(Objects.requireNonNull(inputFormat2.parse(slot.split("-")[1])));
                    String formattedTimeSlot = String.format("%s - %s", startTime, endTime);
                    formattedSlots.add(formattedTimeSlot);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The flexible list passes false, so only the standard list decides hasTimeSlots.
            if (updateAvailability) {
                hasTimeSlots.setValue(true);
            }
        } else if (updateAvailability) {
            hasTimeSlots.setValue(false);
        }

        return formattedSlots;
    }

    /**
     * Acts only on SUCCESS. It formats the first standard slot in the order returned, without
     * sorting, stores it on the event as the nearest slot, and sends the analytics event. Nothing
     * is tracked when the data is null, the list is empty or the slot does not parse.
     */
    private void handleEventTimeSlotResult(TimeSlotAvailabilityEvent event, Resource<GetAvailableTimesLotsBusinessModel> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                @Nullable final GetAvailableTimesLotsBusinessModel data = resource.getData();
                if (data == null) {
                    return;
                }

                @NonNull final List<String> standardSlotsList = data.getStandardSlots();
                if (standardSlotsList.isEmpty()) {
                    return;
                }

                String firstSlot = standardSlotsList.get(0);
                SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                try {
                    String startTime = outputFormat.format(Objects.requireNonNull(inputFormat.parse(firstSlot.split("-")[0])));
                    String endTime = outputFormat.format(Objects.requireNonNull(inputFormat.parse(firstSlot.split("-")[1])));
                    String formattedSlot = String.format("%s - %s", startTime, endTime);
                    event.setNearestTimeSlot(formattedSlot);
                    getAnalytics().trackEvent(EventFactory.availableTimeslots(event));
                } catch (ParseException ignored) {
                    return;
                }
        }
    }

    private void handleTimeSlotDays(Resource<List<CWTimeSlotDayBM>> resource) {
        // Filled here as well as in initSelectedDate, so getTodayDate works even if only the days
        // request ran.
        if (todayDate == null) {
            Date today = new Date();
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTime(today);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            todayDate = dateFormat.format(today);
        }
        switch (resource.getStatus()) {
            // Leaves isRequestInFlight set until the final status arrives.
            case LOADING:
                isDaysLoading.setValue(true);
                isLoading.setValue(true);
                break;
            case ERROR:
                // Clears the flag so a later loadTimeSlots or loadTimeLots call can retry.
                isRequestInFlight = false;
                isDaysLoading.setValue(false);
                isLoading.setValue(false);
                error.setValue(resource.getError());
                isStandardSlotsEmpty.setValue(false);
                break;
            case SUCCESS:
                isRequestInFlight = false;
                List<CWTimeSlotDayBM> days = resource.getData();

                // Clear existing data
                timeSlotsByDay.clear();

                if (days != null && !days.isEmpty()) {
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    List<Date> dateList = new ArrayList<>();
                    List<CWTimeSlotBM> slots = null;

                    // Select first available date
                    selectedDate.setValue(days.get(0).getValue());

                    for (CWTimeSlotDayBM day : days) {
                        // Store slots for each day
                        timeSlotsByDay.put(day.getValue(), day.getTimeSlots());

                        // Get slots for selected date
                        if (day.getValue().equals(selectedDate.getValue())) {
                            slots = day.getTimeSlots();
                        }

                        // A day that does not parse as dd-MM-yyyy is still cached but left out of
                        // dates, so dates can be shorter than the days list.
                        try {
                            Date parsed = outputFormat.parse(day.getValue());
                            dateList.add(parsed);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Update date list
                    dates.setValue(dateList);

                    // Apply slots for selected date
                    applyTimeSlots(slots);

                    isDaysLoading.setValue(false);
                    isLoading.setValue(false);
                    // Based on the raw slot list, before any entry is dropped during formatting.
                    isStandardSlotsEmpty.setValue(slots == null || slots.size() <= 0);
                    break;
                }

                // Reached when days is null or empty: loading ends and the standard list is
                // cleared.
                isDaysLoading.setValue(false);
                isLoading.setValue(false);
                hasTimeSlots.setValue(false);
                standardSlots.setValue(new ArrayList<>());
        }
    }

    private void handleAvailableTimeLots(Resource<GetAvailableTimesLotsBusinessModel> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                isLoading.setValue(true);
                // The flexible spinner is shown only when a flexible variant is configured, the
                // same condition that later gates publishing flexibleSlots.
                if (!appSettings.getFlexibleSlotsVariant().isEmpty()) {
                    isFlexibleLoading.setValue(true);
                }
                break;
            case ERROR:
                isRequestInFlight = false;
                isLoading.setValue(false);
                isFlexibleLoading.setValue(false);
                // An error marks both lists empty, unlike the days handler.
                isStandardSlotsEmpty.setValue(true);
                error.setValue(resource.getError());
                isFlexibleSlotsEmpty.setValue(true);
                break;
            case SUCCESS:
                isRequestInFlight = false;
                isLoading.setValue(false);
                isFlexibleLoading.setValue(false);
                final GetAvailableTimesLotsBusinessModel data = resource.getData();
                // The loading flags and the in-flight flag are already cleared, but the slot lists
                // keep their previous values.
                if (data == null) {
                    return;
                }

                List<String> standardSlotsList = data.getStandardSlots();
                List<String> flexibleSlotsList = data.getFlexibleSlots();

                final List<String> formattedStandardSlots = formatSlots(standardSlotsList, true);

                List<String> formattedFlexibleSlots = formatSlots(flexibleSlotsList, false);

                if (data.getRealTimeEta() != null && data.getRealTimeEta().getSuccess()) {
                    // only show the eta time in the slots list if the settings is enabled
                    if (isRealTimeEtaEnabled) {
                        // Put at index 0, so in this path the first standard entry is a duration
                        // text rather than a time range, and no epochs are recorded for any entry.
                        formattedStandardSlots.add(0, AppSettings.formatDurationWith(data.getRealTimeEta().getEta(), stringResourceProvider));
                        hasTimeSlots.setValue(true);
                    }

                    // real time eta holds the data even if the settings is disabled
                    realTimeEta.setValue(data.getRealTimeEta());
                } else {
                    realTimeEta.setValue(null);
                }

                standardSlots.setValue(formattedStandardSlots);
                isStandardSlotsEmpty.setValue(formattedStandardSlots.size() == 0);

                // Without a flexible variant, flexibleSlots and isFlexibleSlotsEmpty keep their
                // earlier values.
                if (appSettings.getFlexibleSlotsVariant().isEmpty()) {
                    return;
                }

                if (timeSlotType == TimeSlotType.ORDER_TIME_SLOT || timeSlotType == TimeSlotType.ORDER_PLACE_TIME_SLOT) {
                    flexibleSlots.setValue(formattedFlexibleSlots);
                    isFlexibleSlotsEmpty.setValue(formattedFlexibleSlots.size() == 0);
                }
        }
    }

    /**
     * A null list clears the labels but returns before the epoch lists are touched, so the
     * previous day's epochs remain readable.
     */
    private void applyTimeSlots(@Nullable List<CWTimeSlotBM> slots) {
        if (slots == null) {
            hasTimeSlots.setValue(false);
            standardSlots.setValue(new ArrayList<>());
            return;
        }

        beginEpochs.clear();
        endEpochs.clear();
        final List<String> formattedSlots = new ArrayList<>();
        final SimpleDateFormat slotFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        final List<CWTimeSlotBM> sortedSlots = new ArrayList<>(slots);
        // Sorts a copy by begin text, so the repository's list is left as it is.
        Collections.sort(sortedSlots, (a, b) -> {
            try {
                return Objects.requireNonNull(slotFormat.parse(a.getBeginsAt().getText())).compareTo(slotFormat.parse(b.getBeginsAt().getText()));
            } catch (ParseException e) {
                return 0;
            }
        });
        for (final CWTimeSlotBM slot : sortedSlots) {
            // Labels and epochs are added in one loop, so index i of each refers to the same slot.
            formattedSlots.add(String.format("%s-%s", slot.getBeginsAt().getText(), slot.getEndsAt().getText()));
            beginEpochs.add(slot.getBeginsAt().getValue());
            endEpochs.add(slot.getEndsAt().getValue());
        }

        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        if (formattedSlots.size() > 0) {
            // This sort uses the same key, the begin text, as the one above. Collections.sort is
            // stable, so the order is unchanged and the labels stay aligned with beginEpochs and
            // endEpochs.
            Collections.sort(formattedSlots, (a, b) -> {
                try {
                    return Objects.requireNonNull(inputFormat.parse(a.split("-")[0])).compareTo(inputFormat.parse(b.split("-")[0]));
                } catch (ParseException e) {
                    return 0;
                }
            });

            SimpleDateFormat inputFormat2 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);

            List<String> formattedList = new ArrayList<>(formattedSlots.size());
            for (String slot : formattedSlots) {
                try {
                    String startTime = outputFormat.format(Objects.requireNonNull(inputFormat2.parse(slot.split("-")[0])));
                    String endTime = outputFormat.format(Objects.requireNonNull(inputFormat2.parse(slot.split("-")[1])));
                    String newValue = String.format("%s - %s", startTime, endTime);
                    formattedList.add(newValue);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            hasTimeSlots.setValue(true);
            standardSlots.setValue(formattedList);
        } else {
            // formattedSlots is empty here, so the view receives an empty list rather than null.
            hasTimeSlots.setValue(false);
            standardSlots.setValue(formattedSlots);
        }
    }

    private void showSelectArrivalPrompt() {
        headerText.setValue(stringResourceProvider.getString(R.string.select_arrival_time_and_date));
    }

    /**
     * Converts the day from dd-MM-yyyy to yyyy-MM-dd for the request. If parsing fails, the stack
     * trace is printed and req.date stays unset while the request is still returned. The timezone
     * comes from the app config.
     */
    private GetAvailableTimesLotsRequest buildTimeLotsRequest(
            @NonNull final String date,
            @NonNull final String latitude,
            @NonNull final String longitude,
            @Nullable final List<VehiclesWithOrderInfo> vehiclesWithOrderInfo) {
        final GetAvailableTimesLotsRequest req = new GetAvailableTimesLotsRequest();
        req.appAccessToken = appSettings.getAccessToken();
        req.appDeviceType = String.valueOf(AppSettings.getDefaultRetryCount());
        req.latitude = latitude;
        req.longitude = longitude;
        req.timezone = AppConfig.getConfig().getTimezoneOffset();
        req.vehiclesWithOrderInfo = vehiclesWithOrderInfo;
        final SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        final SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        try {
            req.date = outputFormat.format(Objects.requireNonNull(inputFormat.parse(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return req;
    }

    @NonNull
    public String getSelectedDate() {
        // Throws NullPointerException until a date has been set by initSelectedDate or a days
        // response.
        return Objects.requireNonNull(selectedDate.getValue());
    }

    public int getSelectedDayIndex() {
        return selectedDayIndex;
    }

    /**
     * Returns 0 when no slot exists at the selected index, e.g. before any day has been applied.
     */
    public long getSelectedEndEpoch() {
        return selectedSlotIndex >= endEpochs.size() ? 0L : endEpochs.get(selectedSlotIndex);
    }

    public int getSelectedSlotIndex() {
        return selectedSlotIndex;
    }

    @NonNull
    public String getSelectedTimeLabel() {
        return Objects.requireNonNull(selectedTimeLabel.getValue());
    }

    /**
     * Silently does nothing when either coordinate is empty or "null", or when another load is in
     * flight. Nothing is queued for retry and no state changes, although the request object is
     * built before the flight check.
     */
    public void loadTimeLots(final String date,
                             @NonNull final String latitude,
                             @NonNull final String longitude,
                             @Nullable final List<VehiclesWithOrderInfo> vehiclesWithOrderInfo) {
        // Coordinates may arrive as the literal text "null"
        if (latitude != null && !latitude.isEmpty() && !latitude.equalsIgnoreCase("null") &&
            longitude != null && !longitude.isEmpty() && !longitude.equalsIgnoreCase("null")) {

            final GetAvailableTimesLotsRequest req = buildTimeLotsRequest(date, latitude, longitude, vehiclesWithOrderInfo);
            if (!isRequestInFlight) {
                isRequestInFlight = true;
                observe(orderRepository.getAvailableTimeLots(req), this::handleAvailableTimeLots);
            }
        }
    }

    @NonNull
    public List<String> getStandardSlots() {
        // Returns a new empty list instead of null before the first load.
        return standardSlots.getValue() == null ? new ArrayList<>(0) : standardSlots.getValue();
    }

    /**
     * Shifts the given date forward one day via DateUtils2 and queries that day. It neither checks
     * nor sets isRequestInFlight, so it runs alongside the other loads, and its result only
     * updates the event and analytics, never the LiveData fields.
     */
    public void loadNextDayTimeSlotsForEvent(String date,
                                             @NonNull final String latitude,
                                             @NonNull final String longitude,
                                             @Nullable final List<VehiclesWithOrderInfo> vehiclesWithOrderInfo,
                                             @NonNull final TimeSlotAvailabilityEvent event) {

        if (latitude != null && !latitude.isEmpty() && !latitude.equalsIgnoreCase("null") &&
            longitude != null && !longitude.isEmpty() && !longitude.equalsIgnoreCase("null")) {
            date = DateUtils2.getInstance().formatNextDay(DateUtils2.getInstance().parseDateTime(date), 1, "dd-MM-yyyy");
            Log.d("TAG", "getTimeSlotNextDayForEvent: " + date);
            final GetAvailableTimesLotsRequest req = buildTimeLotsRequest(date, latitude, longitude, vehiclesWithOrderInfo);
            observe(orderRepository.getAvailableTimeLots(req), result -> handleEventTimeSlotResult(event, result));
        }
    }

    public String getTodayDate() {
        return todayDate;
    }

    public void onTimeSlotSheetClicked(@NonNull final View view) {
        isTimeSlotSheetVisible.setValue(true);
    }

    public void onExpandToggle(@NonNull final View view) {
        // Unboxes the current value, so isExpanded must not hold null.
        isExpanded.setValue(!Objects.requireNonNull(isExpanded.getValue()));
        if (isExpanded.getValue()) {
            showSelectArrivalPrompt();
        } else {
            // On collapse, the header switches to the selection only if some slots are loaded;
            // otherwise it keeps the prompt.
            updateSelectedLabel();
        }
    }

    public void setSelectedDayIndex(int index) {
        selectedDayIndex = index;
    }

    public void setSelectedSlotIndex(int index) {
        selectedSlotIndex = index;
    }

    public void setTimeSlotType(TimeSlotType type) {
        timeSlotType = type;
    }

    /**
     * Runs only while collapsed and when either slot list is non-empty. With labels "Today" and
     * "09:00 AM - 10:00 AM" the header becomes "Today, 09:00 AM - 10:00 AM". If a label was never
     * set, String.format writes "null" in its place.
     */
    public void updateSelectedLabel() {
        if (!Objects.requireNonNull(isExpanded.getValue()) && (
                (standardSlots.getValue() != null && standardSlots.getValue().size() > 0)
                        || (flexibleSlots.getValue() != null && flexibleSlots.getValue().size() > 0)
        )) {
            headerText.setValue(String.format("%s, %s", selectedDateLabel.getValue(), selectedTimeLabel.getValue()));
            hasSelection.setValue(true);
        }
    }

    public void showDatePicker() {
        isDatePickerVisible.setValue(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read on each start, so a changed setting affects only responses that arrive afterwards.
        isRealTimeEtaEnabled = appSettings.isRealTimeEtaVisibility();
    }

    public void collapseSheet() {
        // Unlike onExpandToggle, this does nothing when the sheet is already collapsed.
        if (Objects.requireNonNull(isExpanded.getValue())) {
            isExpanded.setValue(false);
            updateSelectedLabel();
        }
    }

    public void expandSheet() {
        isExpanded.setValue(true);
        showSelectArrivalPrompt();
    }

    /**
     * For a date change, set selectedDate to the new day first: a cache hit reuses stored slots
     * with no request. Otherwise all days are fetched again for the product and location, and the
     * response resets the selection to the first day.
     */
    public void loadTimeSlots(@Nullable LatLng latLng, CWProductBM selectedProduct, boolean isDateChange) {
        if (isDateChange) {
            List<CWTimeSlotBM> existingSlots = timeSlotsByDay.get(selectedDate.getValue());
            if (existingSlots != null) {
                isLoading.setValue(false);
                // The cached slots are applied directly; isStandardSlotsEmpty is not recomputed on
                // this path.
                applyTimeSlots(existingSlots);
                return;
            }
        }

        if (!isRequestInFlight) {
            isRequestInFlight = true;
            observe(catalogRepository.getTimeSlots(selectedProduct, latLng), this::handleTimeSlotDays);
        }
    }

    /**
     * Fills selectedDate and todayDate only when no date is set yet, but always replaces dates
     * with the repository range, even after a days response has set them.
     */
    public void initSelectedDate() {
        if (selectedDate.getValue() == null) {
            Date today = new Date();
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTime(today);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

            selectedDate.setValue(dateFormat.format(today));
            todayDate = dateFormat.format(today);
        }

        // Initialize date range
        dates.setValue(AppRepository.getDateRange());
    }

    @NonNull
    public List<Date> getDates() {
        // Throws until dates has been filled by initSelectedDate or a successful days load.
        return Objects.requireNonNull(dates.getValue());
    }

    @NonNull
    public AppSettings getAppSettings() {
        return appSettings;
    }

    @NonNull
    public List<String> getFlexibleSlots() {
        return flexibleSlots.getValue() == null ? new ArrayList<>(0) : flexibleSlots.getValue();
    }

    @Nullable
    public GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel getRealTimeEta() {
        return realTimeEta.getValue();
    }

    /**
     * Returns 0 for an index past the end, matching getSelectedEndEpoch.
     */
    public long getSelectedBeginEpoch() {
        return selectedSlotIndex >= beginEpochs.size() ? 0L : beginEpochs.get(selectedSlotIndex);
    }
}
