/*
 * Decides which ETA the tracking screen shows after a task status change: none, a single ETA, or a
 * from/to time range. fetchData first loads the service's ETA configuration from JSON in app
 * settings. resolveEta then checks the previous status against the configured lists, and for range
 * statuses computeEta builds a range or reuses the stored one. Ranges are stored per order as a
 * JSON list in app settings. findStoredRange loads that list and records the order's position in
 * rangeIndex, and saveRange writes the new range at that position and posts an analytics event.
 */
package com.dalrevel.feature.tracking.detail2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.BaseRequestHandler;
import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.external.analytics.AnalyticsManager;
import app.external.analytics.EventFactory;
import app.models.config.AvailableServicesTrackingEtaBM;
import app.models.config.EtaRangeBM;
import app.models.config.TrackingEta;
import app.models.config.TrackingEtaRangeGeneratedLocal;
import app.models.events.PostOrderEtaRangeGeneratedEvent;
import app.models.service.Service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Instrumented
public class TrackingEtaLoader extends BaseRequestHandler<TaskStatusUpdate, TrackingEta> {
    @NonNull
    private final AppSettings appSettings;
    @NonNull
    private final AnalyticsManager analyticsManager;
    /**
     * Configuration for the current request's service; fetchData sets it before resolveEta reads
     * it.
     */
    private AvailableServicesTrackingEtaBM availableServices;
    private List<TrackingEtaRangeGeneratedLocal> rangeList;
    private TrackingEtaRangeGeneratedLocal currentRange;
    /**
     * Index of the current order in rangeList, or the list size when the order has no stored
     * range.
     */
    private int rangeIndex = 0;

    public TrackingEtaLoader(@NonNull AppSettings appSettings, @NonNull AnalyticsManager analyticsManager) {
        this.appSettings = appSettings;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Statuses are lowercased before they are matched against the supported lists. A previous
     * status missing from the ETA list gives no ETA. One in the ETA list but not in the range list
     * gives the raw ETA string. Otherwise the range configured for the new status is used, or no
     * ETA if none matches.
     */
    private void resolveEta(TaskStatusUpdate taskSTatus, MutableLiveData<Resource<TrackingEta>> result) {
        String prevStatus = taskSTatus.getPrevStatus();
        String newStatus = taskSTatus.getNewStatus();
        String eta = taskSTatus.getEta();
        if (prevStatus == null || newStatus == null || eta == null) {
            result.setValue(Resource.success(TrackingEta.NOT_AVAILABLE));
            return;
        }
        prevStatus = prevStatus.toLowerCase();
        newStatus = newStatus.toLowerCase();
        if (!availableServices.getEtaSupportedStatuses().contains(prevStatus)) {
            result.setValue(Resource.success(TrackingEta.NOT_AVAILABLE));
            return;
        }
        if (!availableServices.getEtaRangeSupportedStatuses().contains(prevStatus)) {
            TrackingEta etaObject = TrackingEta.ETA;
            etaObject.setEta(taskSTatus.getEta());
            result.setValue(Resource.success(etaObject));
            return;
        }
        EtaRangeBM range = findEtaRange(newStatus);
        if (range == null) {
            result.setValue(Resource.success(TrackingEta.NOT_AVAILABLE));
            return;
        }
        result.setValue(Resource.success(computeEta(taskSTatus, range)));
    }

    /**
     * The range runs from 'from' minutes before cal to 'to' minutes after it; e.g. cal at 10:30
     * with from 10 and to 15 gives 10:20 to 10:45. cal2 is a copy, so cal is untouched, and the
     * assigned ETA and both bounds are written into currentRange before it is saved.
     */
    private TrackingEta buildEtaRange(Calendar cal, int from, int to) {
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(cal.getTimeInMillis());
        currentRange.setAssignETAMillis(cal.getTimeInMillis());
        TrackingEta trackingEta = TrackingEta.RANGE;
        cal2.add(Calendar.MINUTE, -from);
        trackingEta.setFrom(new Date(cal2.getTimeInMillis()));
        currentRange.setFromMillis(cal2.getTimeInMillis());
        // Moving forward by from + to undoes the earlier subtraction and lands 'to' minutes past
        // cal.
        cal2.add(Calendar.MINUTE, from + to);
        trackingEta.setTo(new Date(cal2.getTimeInMillis()));
        currentRange.setToMillis(cal2.getTimeInMillis());
        saveRange(currentRange);
        return trackingEta;
    }

    private AvailableServicesTrackingEtaBM findAvailableService(Service service) {
        // An empty setting or a disabled range visibility setting turns the ETA off for every
        // service; otherwise the first entry whose code matches the service, ignoring case, is
        // returned.
        if (appSettings.getTrackingEta().equalsIgnoreCase("")) {
            return null;
        } else if (!appSettings.isPostOrderEtaRangeVisibility()) {
            return null;
        }
        Type type = new TypeToken<List<AvailableServicesTrackingEtaBM>>(){}.getType();
        List<AvailableServicesTrackingEtaBM> availableServices = GsonInstrumentation.fromJson(new Gson(), appSettings.getTrackingEta(), type);
        for (AvailableServicesTrackingEtaBM i : availableServices) {
            if (i.getServiceCode().equalsIgnoreCase(service.getCode())) {
                return i;
            }
        }
        return null;
    }

    //5 단위로 올림한다.
    private int roundUpToFiveMinutes(double minutesWithDecimal) {
        // Works on fractional minutes; e.g. 27.2 becomes 30, and an exact 25.0 stays 25.
        int resultInMinutes = (int) (Math.ceil(minutesWithDecimal / 5) * 5);
        return resultInMinutes;
    }

    @Nullable
    private EtaRangeBM findEtaRange (String status) {
        // Entries without a tracking status are skipped, and the first case-insensitive match
        // wins.
        for (EtaRangeBM item : availableServices.getEtaRanges()) {
            if (item.getTrackingStatus() != null && item.getTrackingStatus().equalsIgnoreCase(status)) return item;
        }
        return null;
    }

    //range eta 을 계산한다. 이전에 eta 가 있는지 없는지,업데이트 여부는 어떻게 되는지를 나타낸다.
    private TrackingEta computeEta(TaskStatusUpdate status, EtaRangeBM etaRange) {
        //어찌되었건 이전에 range  가 있는지를 확인해봐야한다.
        //만약 없으면 새로운 range 를 만들어야 하기 때문이다.
        currentRange = findStoredRange(status.getOrderId());
        //현재 시간을 가져온다
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(new Date());
        try {
            // The ETA string is divided by 60 and added to the current minute, then rounded up to
            // a multiple of five; e.g. at minute 12 an ETA of "900" gives 27, which rounds to 30.
            // A minute past 59 rolls into the next hour, since Calendar is lenient by default.
            double etaValue = currentTime.get(Calendar.MINUTE) + Double.parseDouble(status.getEta()) / 60;
            int roundUpEtaInMinute = roundUpToFiveMinutes(etaValue);
            currentTime.set(Calendar.MINUTE, roundUpEtaInMinute);
        } catch (Exception ex) {
            // A missing or non-numeric ETA gives no ETA.
            return TrackingEta.NOT_AVAILABLE;
        }
        //만약 currentRange 가 null 이면 새로운 eta range 를 만든다.
        if (currentRange == null) {
            //range object 자체가 없기 때문에 범위가 필요한다.
            currentRange = new TrackingEtaRangeGeneratedLocal();
            // A first range starts at trial 1 and uses the configured minus and plus widths.
            currentRange.setTrial(1);
            currentRange.setOrderId(status.getOrderId());
            return buildEtaRange(currentTime, etaRange.getMinus(), etaRange.getPlus());
        } else {
            //range object 가 있다면 range 를 update 시킨다.
            Calendar from = Calendar.getInstance();
            // The stored range, widened by the update threshold on each side, forms a tolerance
            // window; e.g. a stored 10:20 to 10:45 with a threshold of 5 accepts new ETAs strictly
            // between 10:15 and 10:50.
            from.setTimeInMillis(currentRange.getFromMillis() - TimeUnit.MINUTES.toMillis(etaRange.getUpdateThreshold()));
            Calendar to = Calendar.getInstance();
            to.setTimeInMillis(currentRange.getToMillis() + TimeUnit.MINUTES.toMillis(etaRange.getUpdateThreshold()));

            //과거 eta 시간하고 을 비교를 해서 서버에서 넘어오는 eta 를 현재 시간하고 비교

            boolean withinExistingRange = currentTime.getTimeInMillis() > from.getTimeInMillis() && currentTime.getTimeInMillis() < to.getTimeInMillis();
            if (withinExistingRange) {
                // Inside the window the stored range is returned unchanged, and nothing is saved
                // or tracked.
                return rangeEta(currentRange.getFromMillis(), currentRange.getToMillis());
            }
            // Outside the window the trial count grows, and a new range of threshold minutes on
            // each side of the new ETA replaces the stored one.
            currentRange.setTrial(currentRange.getTrial() + 1);
            return buildEtaRange(currentTime, etaRange.getUpdateThreshold(), etaRange.getUpdateThreshold());
        }
    }

    private TrackingEtaRangeGeneratedLocal findStoredRange(String orderId) {
        // With nothing stored it returns null without reloading rangeList or resetting rangeIndex.
        if (appSettings.getTrackingEtaLocal().equalsIgnoreCase("")) {
            return null;
        }
        Type type = new TypeToken<List<TrackingEtaRangeGeneratedLocal>>(){}.getType();
        rangeList = GsonInstrumentation.fromJson(new Gson(), appSettings.getTrackingEtaLocal(), type);
        // After the loop rangeIndex points at the match, or equals the list size when there is
        // none, which saveRange treats as an append.
        rangeIndex = 0;
        for (TrackingEtaRangeGeneratedLocal item : rangeList) {
            if (orderId.equalsIgnoreCase(item.getOrderId())) return item;
            rangeIndex++;
        }
        return null;
    }

    private void postRangeEvent(TrackingEtaRangeGeneratedLocal range) {
        PostOrderEtaRangeGeneratedEvent etaRangeGeneratedEvent = new PostOrderEtaRangeGeneratedEvent();
        etaRangeGeneratedEvent.setOrderId(range.getOrderId());
        etaRangeGeneratedEvent.setTrial(range.getTrial());
        // The bounds and the assigned ETA are sent as HH:mm strings.
        etaRangeGeneratedEvent.setFrom(DateUtils2.getInstance().formatDate(new Date(range.getFromMillis()), "HH:mm"));
        etaRangeGeneratedEvent.setTo(DateUtils2.getInstance().formatDate(new Date(range.getToMillis()), "HH:mm"));
        etaRangeGeneratedEvent.setAssignETA(DateUtils2.getInstance().formatDate(new Date(range.getAssignETAMillis()), "HH:mm"));
        analyticsManager.trackEvent(EventFactory.etaRangeGenerated(etaRangeGeneratedEvent));
    }

    /**
     * Replaces the order's stored entry, or adds one for a new order, then writes the whole list
     * back and posts the analytics event.
     */
    private void saveRange(TrackingEtaRangeGeneratedLocal range) {
        // rangeIndex must come from the findStoredRange call made earlier in the same computeEta.
        if (rangeList == null) {
            rangeList = new ArrayList<>();
            rangeList.add(range);
        } else if (rangeIndex < rangeList.size()) {
            rangeList.set(rangeIndex, range);
        } else {
            rangeList.add(range);
        }
        appSettings.setTrackingEtaLocal(GsonInstrumentation.toJson(new Gson(), rangeList));
        postRangeEvent(range);
    }

    private TrackingEta rangeEta(long from, long to) {
        // Reuses the stored bounds without changing currentRange.
        TrackingEta trackingEta = TrackingEta.RANGE;
        trackingEta.setFrom(new Date(from));
        trackingEta.setTo(new Date(to));
        return trackingEta;
    }

    @Override
    protected void fetchData(TaskStatusUpdate param, MutableLiveData<Resource<TrackingEta>> result) {
        // Each request reloads the service configuration; without one, no ETA is shown.
        availableServices = findAvailableService(param.getService());
        if (availableServices == null) {
            result.setValue(Resource.success(TrackingEta.NOT_AVAILABLE));
            return;
        }
        resolveEta(param, result);
    }
}
