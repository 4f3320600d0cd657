/*
 * Immutable business model grouping the post-order ETA service settings for one country code.
 * Unlike PreOrderPeaksBM, its getters return null fields as they are, so callers must null-check
 * availableServices and countryCode.
 */
package app.models.config;

import app.core.BaseBusinessModel;

import java.util.List;

public class PostOrderETABM extends BaseBusinessModel {
    private final String countryCode;
    private final List<AvailableServicesPostOrderEtaBM> availableServices;

    public PostOrderETABM(String countryCode, List<AvailableServicesPostOrderEtaBM> availableServices) {
        this.countryCode = countryCode;
        this.availableServices = availableServices;
    }

    public List<AvailableServicesPostOrderEtaBM> getAvailableServices() {
        return availableServices;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
