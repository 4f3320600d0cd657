/*
 * Turns the reschedule screen's Cancel and Confirm clicks into one-shot events and sends the fuel
 * and car-wash reschedule requests. A fuel request needs pickup and delivery date-times, which
 * resolveTimes takes either from the real-time ETA model or from the selected date and a "start -
 * end" slot label. Each request's LiveData is mapped onto the loading, success and error states
 * that the fragment observes. fetchAvailableSlots asks PeakHoursViewModel for a suggested slot,
 * and its result reaches selectedIndexLiveData only after onStart has begun observing it.
 */
package com.dalrevel.feature.tracking.reschedule;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.carwash.order.CWOrderBM;
import app.models.carwash.order.create.CWTimeSlot;
import app.models.carwash.reschedule.network.CWRescheduleOrderRequest;
import app.models.order.FuelRescheduleOrderRequest;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.service.Service;
import app.repo.CarWashRepository;
import app.repo.OrderRepository;

import com.dalrevel.feature.home.summary.PeakHoursViewModel;
import com.dalrevel.feature.home.summary.PreOrderSlotRequest;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class OrderRescheduleViewModel extends BaseViewModel {

    public enum ButtonAction {
        CANCEL, CONFIRM
    }

    /**
     * Also passed to the base class constructor; its result supplies the suggested slot index.
     */
    @NonNull
    private final PeakHoursViewModel slotRepository;
    @NonNull
    private final OrderRepository orderRepository;
    @NonNull
    private final CarWashRepository rescheduleRepository;

    /**
     * Wrapped in Event so the fragment can tell whether a click has already been acted on.
     */
    final MutableLiveData<Event<ButtonAction>> actionLiveData = new MutableLiveData<>();
    final MutableLiveData<Integer> selectedIndexLiveData = new MutableLiveData<>();
    /**
     * Starts as false; the fragment ignores false and reacts only once a request succeeds.
     */
    final MutableLiveData<Boolean> successLiveData = new MutableLiveData<>(false);
    public final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);

    /**
     * Written by resolveTimes and read by rescheduleFuel. They keep their previous values when the
     * slot label does not split into two parts.
     */
    private String pickupDateTime, deliveryDateTime;

    public OrderRescheduleViewModel(@NonNull PeakHoursViewModel slotRepository,
            @NonNull OrderRepository orderRepository,
            @NonNull CarWashRepository rescheduleRepository) {
        super(slotRepository);
        this.slotRepository = slotRepository;
        this.orderRepository = orderRepository;
        this.rescheduleRepository = rescheduleRepository;
    }

    //<editor-fold desc="Callbacks">

    public void onCancelClicked(View view) {
        actionLiveData.setValue(new Event<>(ButtonAction.CANCEL));
    }

    public void onConfirmClicked(View view) {
        actionLiveData.setValue(new Event<>(ButtonAction.CONFIRM));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Observe the live data changes.
        observe(slotRepository.getResult(), this::onSlotResult);
    }

    /**
     * Only SUCCESS is forwarded; loading and error states of the slot lookup have no effect on the
     * screen.
     */
    private void onSlotResult(Resource<Integer> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                selectedIndexLiveData.setValue(result.getData());
                break;
            case LOADING:
                break;
            case ERROR:
                break;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Methods">

    public void fetchAvailableSlots(Service service, List<String> list, String preOrderTime) {
        // Sends the service, the displayed slot labels and the selected date; the chosen index
        // comes back through onSlotResult.
        PreOrderSlotRequest request = new PreOrderSlotRequest(service, list, preOrderTime);
        this.slotRepository.load(request);
    }

    private void resolveTimes(String dateString,
            String timeSlotString, boolean etaRequested,
            @Nullable GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel etaModel) {

        // With an ETA requested and present, the model's pickup and delivery strings are used as
        // they are, and the date and label are ignored.
        if (etaRequested && etaModel != null) {
            pickupDateTime = etaModel.getPickupDateTime();
            deliveryDateTime = etaModel.getDeliveryDateTime();
        } else {
            try {
                // Converts dd-MM-yyyy to yyyy-MM-dd; if parsing fails, the original string is kept
                // and used below.
                SimpleDateFormat incomingDateFormat =
                        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat requiredDateFormat =
                        new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date date = incomingDateFormat.parse(dateString);
                Objects.requireNonNull(date);

                dateString = requiredDateFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // For example, "09:00 AM - 11:00 AM" splits into two parts that become "09:00:00" and
            // "11:00:00".
            String[] timeSlots = timeSlotString.split(" - ");

            if (timeSlots.length < 2) return;

            String startTimeSlot, endTimeSlot;
            try {
                SimpleDateFormat incomingTimeFormat =
                        new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);

                SimpleDateFormat requiredTimeFormat =
                        new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

                Date startTime = incomingTimeFormat.parse(timeSlots[0]);
                Objects.requireNonNull(startTime);
                startTimeSlot = requiredTimeFormat.format(startTime);

                Date endTime = incomingTimeFormat.parse(timeSlots[1]);
                Objects.requireNonNull(endTime);
                endTimeSlot = requiredTimeFormat.format(endTime);

            } catch (ParseException e) {
                // If either time fails to parse, both raw parts are used as they are.
                startTimeSlot = timeSlots[0];
                endTimeSlot = timeSlots[1];

                e.printStackTrace();
            }

            String startDateTime = dateString + " " + startTimeSlot;
            String endDateTime;

            // An end of midnight falls on the next day, so "10:00 PM - 12:00 AM" ends at 00:00:00
            // one calendar day after the start date.
            if (endTimeSlot.equalsIgnoreCase("00:00:00")) {
                Date date = DateUtils2.getInstance().parseWithPattern(dateString,
                        "yyyy-MM-dd");
                Calendar c = Calendar.getInstance();

                c.setTime(date);
                c.add(Calendar.DATE, 1);
                date = c.getTime();
                String updatedDateString =
                        new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(
                                date);

                endDateTime = updatedDateString + " " + endTimeSlot;
            } else {
                endDateTime = dateString + " " + endTimeSlot;
            }

            pickupDateTime = startDateTime;
            deliveryDateTime = endDateTime;
        }
    }

    /**
     * Loading stays on until SUCCESS or ERROR arrives; SUCCESS raises successLiveData and ERROR
     * publishes the error.
     */
    private void onCarWashResult(Resource<CWOrderBM> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                loadingLiveData.setValue(false);
                successLiveData.setValue(true);
                break;
            case LOADING:
                loadingLiveData.setValue(true);
                break;
            case ERROR:
                loadingLiveData.setValue(false);
                errorLiveData.setValue(resource.getError());
                break;
        }
    }

    void rescheduleCarWash(String jobId, String dateString,
            String timeSlotString, long startEpochTime, long endEpochTime) {

        // resolveTimes only updates the two fields; reassigning its own parameter does not change
        // this dateString, so the time slot below gets the date as passed in, together with the
        // epochs.
        resolveTimes(dateString, timeSlotString, false, null);

        CWTimeSlot timeSlot = new CWTimeSlot(dateString, startEpochTime, endEpochTime);
        CWRescheduleOrderRequest dataObject
                = new CWRescheduleOrderRequest(timeSlot);

        // Each call observes a new repository LiveData.
        LiveData<Resource<CWOrderBM>> liveData = rescheduleRepository.rescheduleOrder(jobId,
                dataObject);

        observe(liveData, this::onCarWashResult);
    }

    private void onFuelResult(Resource<EmptyBusinessModel> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                loadingLiveData.setValue(false);

                successLiveData.setValue(true);
                break;
            case LOADING:
                loadingLiveData.setValue(true);
                break;
            case ERROR:
                loadingLiveData.setValue(false);

                errorLiveData.setValue(resource.getError());
                break;
        }
    }

    void rescheduleFuel(String jobId, String dateString, String timeSlotString,
            boolean etaRequested, GetAvailableTimesLotsBusinessModel
            .RealTimeEtaBusinessModel etaModel) {
        // The constructor takes the delivery time first and the pickup time second.
        resolveTimes(dateString, timeSlotString, etaRequested, etaModel);

        FuelRescheduleOrderRequest dataObject =
                new FuelRescheduleOrderRequest(deliveryDateTime, pickupDateTime);

        LiveData<Resource<EmptyBusinessModel>> liveData = orderRepository.rescheduleFuelOrder(jobId, dataObject);

        observe(liveData, this::onFuelResult);
    }

    //</editor-fold>
}
