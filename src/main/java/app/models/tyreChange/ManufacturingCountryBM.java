package app.models.tyreChange;

import app.core.BaseBusinessModel;

/**
 * Country a tyre is made in, with its flag image.
 */
public class ManufacturingCountryBM extends BaseBusinessModel {

    private String country;
    private String flagURL;

    public ManufacturingCountryBM(String country, String flagURL) {
        this.country = country;
        this.flagURL = flagURL;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagURL() {
        return flagURL;
    }
}
