/*
 * Immutable business model grouping the tracking ETA service settings for one country code. Its
 * getters return the fields as stored, so availableServices may be null, unlike the list getters
 * in AvailableServicesTrackingEtaBM.
 */
package app.models.config;

import app.core.BaseBusinessModel;

import java.util.List;

public class TrackingEtaBM extends BaseBusinessModel {
    private final String countryCode;
    private final List<AvailableServicesTrackingEtaBM> availableServices;

    public TrackingEtaBM(String countryCode, List<AvailableServicesTrackingEtaBM> availableServices) {
        this.countryCode = countryCode;
        this.availableServices = availableServices;
    }

    public List<AvailableServicesTrackingEtaBM> getAvailableServices() {
        return availableServices;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
