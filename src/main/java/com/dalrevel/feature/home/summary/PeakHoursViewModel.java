/*
 * Chooses which pre-order slot to preselect when the first of today's slots falls inside a
 * configured peak period. The constructor parses the per-service peak configuration from
 * AppSettings once. fetchData turns the slot labels into epoch-minute pairs and finds the visible
 * peak hours for the service. It converts those peak hours to minutes and takes the "next" value
 * of the first period that contains the first slot. It then emits the index of the first slot that
 * ends after that value. Each guard in fetchData returns without emitting, which leaves the output
 * untouched.
 */
package com.dalrevel.feature.home.summary;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.BaseRequestHandler;
import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.models.config.PeakHoursBM;
import app.models.config.PeakHoursMinutesBM;
import app.models.config.ServicesPreOrderPeaksBM;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Instrumented
public class PeakHoursViewModel extends BaseRequestHandler<PreOrderSlotRequest, Integer> {
    private List<ServicesPreOrderPeaksBM> peaks;

    public PeakHoursViewModel(@NonNull AppSettings prefs) {
        String json = prefs.getPreOrderPeaks();
        // Empty JSON or disabled visibility yields no peaks, so findPeakHours finds nothing and
        // fetchData never emits.
        if (json.isEmpty() || !prefs.isPeakHoursVisibility()) {
            peaks = new ArrayList<>(0);
        } else {
            try {
                Type type = new TypeToken<List<ServicesPreOrderPeaksBM>>() {}.getType();
                peaks = GsonInstrumentation.fromJson(new Gson(), json, type);
            } catch (Exception ex) {
                peaks = new ArrayList<>(0);
            }
        }
    }

    @NonNull
    private List<PeakHoursBM> findPeakHours(PreOrderSlotRequest rq) {
        List<PeakHoursBM> hours = new ArrayList<>(0);

        // The first visible entry whose service code matches, ignoring case, wins. Without one, an
        // empty list is returned.
        for (ServicesPreOrderPeaksBM peak : peaks) {
            String code = rq.getService().getCode();
            if (peak.getServiceCode().equalsIgnoreCase(code) && peak.getVisibility()) {
                hours = peak.getPeakHours();
                break;
            }
        }

        return hours;
    }

    @NonNull
    private List<PeakHoursMinutesBM> toMinutes(List<PeakHoursBM> input) {
        List<PeakHoursMinutesBM> peaks = new ArrayList<>(input.size());

        for (PeakHoursBM item : input) {
            int start = DateUtils2.getInstance().epochMinutesFromToday(item.getStart());
            int end = DateUtils2.getInstance().epochMinutesFromToday(item.getEnd());
            int next = DateUtils2.getInstance().epochMinutesFromToday(item.getNext());
            peaks.add(new PeakHoursMinutesBM(start, end, next));
        }

        return peaks;
    }

    @NonNull
    private List<Pair<Integer, Integer>> toSlotPairs(PreOrderSlotRequest rq, String today) {
        List<Pair<Integer, Integer>> slots = new ArrayList<>(rq.getSlots().size());

        for (String item : rq.getSlots()) {
            // Each slot label is expected to be "hh:mm aa - hh:mm aa". A label without exactly one
            // separator becomes (0, 0), so indexes stay aligned with the request's slots.
            String[] separate = item.split(" - ");
            if (separate.length != 2) {
                slots.add(new Pair<>(0, 0));
                continue;
            }
            // The label's time is prefixed with today's dd-MM-yyyy string so it parses as a full
            // date and time. A time that cannot be parsed becomes 0.
            Date date = DateUtils2.getInstance()
                    .parseWithPattern(String.format("%s %s", today, separate[0]), "dd-MM-yyyy hh:mm aa");
            // Milliseconds divided by 60,000 give epoch minutes, e.g. 3,600,000 ms becomes 60.
            int start = date == null ? 0 : (int) (date.getTime() / 60_000);

            date = DateUtils2.getInstance()
                    .parseWithPattern(String.format("%s %s", today, separate[1]), "dd-MM-yyyy hh:mm aa");
            int end = date == null ? 0 : (int) (date.getTime() / 60_000);

            slots.add(new Pair<>(start, end));
        }

        return slots;
    }

    @Override
    protected void fetchData(PreOrderSlotRequest request, final MutableLiveData<Resource<Integer>> output) {
        // With zero or one slot there is nothing to choose between.
        if (request.getSlots().size() <= 1) {
            return;
        }
        String today = DateUtils2.getInstance().formatNow("dd-MM-yyyy");
        // Preselection applies only when the requested date is today in the same dd-MM-yyyy form.
        if (!request.getDate().equalsIgnoreCase(today)) {
            return;
        }
        if (request.getSlots().get(0).split(" - ").length != 2) {
            return;
        }

        List<Pair<Integer, Integer>> slots = toSlotPairs(request, today);
        if (slots.size() <= 1) {
            return;
        }

        List<PeakHoursBM> peaks = findPeakHours(request);
        if (peaks.isEmpty()) {
            return;
        }

        List<PeakHoursMinutesBM> input = toMinutes(peaks);
        if (peaks.isEmpty()) {
            return;
        }

        // peak stays -1 when the first slot lies in no period. Because -1 is below any slot end
        // that is zero or greater, the loop then picks index 0.
        int peak = -1, selectedIndex = 0;
        Pair<Integer, Integer> slot = slots.get(0);
        for (PeakHoursMinutesBM item : input) {
            // The slot must lie wholly inside the period, with its start at or after the period
            // start and its end at or before the period end.
            if (slot.first >= item.getStart() && slot.second <= item.getEnd()) {
                peak = item.getNext();
                break;
            }
        }
        // Example: slot ends 600, 630 and 660 with a peak next value of 620 give index 1. If no
        // slot ends after peak, the index stays 0.
        for (int x = 0; x < slots.size(); x++) {
            if (peak < slots.get(x).second) {
                selectedIndex = x;
                break;
            }
        }

        output.setValue(Resource.success(selectedIndex));
    }
}
