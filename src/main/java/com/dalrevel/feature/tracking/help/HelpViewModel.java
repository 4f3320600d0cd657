/*
 * Loads help entries for a tracked order through HelpUseCase and exposes them to the help
 * fragments, along with the order's start and end times, the current ETA and one-shot close
 * events. A caller feeds status updates into updateTimeState. That method normalizes the status,
 * ignores repeats, works out where now falls relative to the start and end times, and requests
 * help content only when that yields a state. Results come back through the use case's result
 * stream, which onStart observes, and only successful loads replace helpItems.
 */
package com.dalrevel.feature.tracking.help;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.models.CWTaskStatus;
import app.models.TaskStatus;
import app.models.config.TrackingEta;
import app.models.help.HelpDataPM;
import app.models.help.HelpTimeState;
import app.models.service.Service;

import com.dalrevel.helper.Event;
import com.dalrevel.feature.tracking.detail2.HelpRequest;
import com.dalrevel.feature.tracking.detail2.HelpUseCase;
import com.dalrevel.structure.BaseViewModel;

import java.util.Date;
import java.util.List;

public class HelpViewModel extends BaseViewModel {

    @NonNull
    private final HelpUseCase trackingRepository;

    /**
     * Last status that passed the repeat check. It starts empty, so the first non-empty status
     * gets past that check.
     */
    private String lastStatus = "";

    public final MutableLiveData<List<HelpDataPM>> helpItems = new MutableLiveData<>();
    final MutableLiveData<Event<HelpViewEvent>> events = new MutableLiveData<>();

    public Date startTime;
    private Date endTime;

    public MutableLiveData<TrackingEta> etaState = new MutableLiveData<>();

    public HelpViewModel(@NonNull HelpUseCase trackingRepository) {
        super(trackingRepository);
        this.trackingRepository = trackingRepository;
    }

    /**
     * Returns null for in-progress, successful and cancelled orders. Otherwise the checks run in
     * order: now strictly between start and end gives AFTER_START_TIME, and now after end gives
     * AFTER_END_TIME. A start date on a later calendar day gives BEFORE_PREVIOUS_DAY, and a later
     * start on the same day gives BEFORE_SAME_DAY. Example: a 14:00–16:00 window tomorrow, checked
     * at 10:00 today, gives BEFORE_PREVIOUS_DAY; the same window today gives BEFORE_SAME_DAY.
     */
    private HelpTimeState resolveTimeState(String status, Date startTime, Date endTime) {
        // Resolve time state based on order status and time
        if (CWTaskStatus.IN_PROGRESS.getStatus().equalsIgnoreCase(status) || CWTaskStatus.SUCCESSFUL.getStatus().equalsIgnoreCase(status) || CWTaskStatus.CANCELLED.getStatus().equalsIgnoreCase(status)) {
            return null;
        }
        Date now = new Date();
        if (now.after(startTime) && now.before(endTime)) {
            return HelpTimeState.AFTER_START_TIME;
        }
        if (now.after(endTime)) {
            return HelpTimeState.AFTER_END_TIME;
        }

        // Both dates are cut to their day, so this comparison ignores the time of day.
        Date previousDay = DateUtils2.getInstance().normalizeDate(startTime, "dd-MM-yyyy");
        Date currentDay = DateUtils2.getInstance().normalizeDate(now, "dd-MM-yyyy");

        if (previousDay.after(currentDay)) {
            return HelpTimeState.BEFORE_PREVIOUS_DAY;
        }
        if (startTime.after(now)) {
            return HelpTimeState.BEFORE_SAME_DAY;
        }
        // Reached, for example, when now equals the start time exactly, because Date.after and
        // Date.before are strict.
        return null;
    }

    private String resolveStatus(Service service, String status) {
        // FUEL statuses arrive as numeric strings and are turned into the matching TaskStatus
        // name. Statuses for other services pass through unchanged.
        switch (service) {
            case FUEL:
                String statusString = TaskStatus.getTaskStatusByValue(Integer.parseInt(status)).getStaus();
                return statusString;
        }
        return status;
    }

    private void onHelpLoaded(Resource<List<HelpDataPM>> resource) {
        // Only SUCCESS updates the list. Other statuses leave the previous entries in place.
        switch (resource.getStatus()) {
            case SUCCESS:
                helpItems.setValue(resource.getData());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        observe(trackingRepository.getResult(), resource -> onHelpLoaded(resource));
    }

    public void updateTimeState(Service service, String status, Date startTime, Date endTime) {
        status = resolveStatus(service, status);
        // Statuses are compared ignoring case, so "Assigned" after "ASSIGNED" counts as a repeat.
        if (lastStatus.equalsIgnoreCase(status)) {
            return;
        }
        // OIL_CHANGE returns before lastStatus is updated, so its statuses never trigger a help
        // request.
        if(service == Service.OIL_CHANGE) {
            return;
        }
        lastStatus = status;
        HelpTimeState timeState = resolveTimeState(status, startTime, endTime);
        // A null time state requests nothing. lastStatus is already updated, so the same status is
        // not evaluated again later, even as time passes.
        if (timeState != null) {
            HelpRequest request = new HelpRequest(service.getCode(), status, timeState);
            trackingRepository.load(request);
        }
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * Wraps CLOSE in a new Event so that the fragments, which check isHandled, act on each click
     * once.
     */
    public void onCloseClick(View view) {
        events.setValue(new Event<>(HelpViewEvent.CLOSE));
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public enum HelpViewEvent {
        CLOSE
    }
}
