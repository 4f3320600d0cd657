/*
 * Immutable business model of the peak-slot settings for one service code: a visibility flag and
 * its list of peak-hour slots. The getters map nulls to defaults, giving an empty list, an empty
 * string and false, so a service with no visibility value reads as false.
 */
package app.models.config;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

import java.util.ArrayList;
import java.util.List;

public class ServicesPreOrderPeaksBM extends BaseBusinessModel {
    private final String serviceCode;
    private final Boolean visibility;
    private final List<PeakHoursBM> peakHours;

    public ServicesPreOrderPeaksBM(String serviceCode, Boolean visibility, List<PeakHoursBM> peakHours) {
        this.serviceCode = serviceCode;
        this.visibility = visibility;
        this.peakHours = peakHours;
    }

    @NonNull
    public List<PeakHoursBM> getPeakHours() {
        return peakHours == null ? new ArrayList<>(0) : peakHours;
    }

    @NonNull
    public String getServiceCode() {
        return serviceCode == null ? "" : serviceCode;
    }

    @NonNull
    public Boolean getVisibility() {
        return visibility == null ? false : visibility;
    }
}
