package app.models.ipapi;

import app.core.BaseBusinessModel;

/**
 * Where the device's network is: its two-letter country code, e.g. "AE".
 */
public class IpApiBM extends BaseBusinessModel {

    private final String countryCode;

    public IpApiBM(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
