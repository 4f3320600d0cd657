/*
 * Pairs a country configuration business model with a Double percentage in final fields, set once
 * by a package-private constructor. Callers must pass non-null values to honour the getters'
 * @NonNull annotations.
 */
package app.models.reatimeDatabase;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

public class RealTimeDatabaseBusinessModel extends BaseBusinessModel {
    private final CountryConfigBusinessModel aeConfig;
    private final Double sdlFuelNotificationPercentage;

    RealTimeDatabaseBusinessModel(CountryConfigBusinessModel aeConfig, Double sdlFuelNotificationPercentage) {
        this.aeConfig = aeConfig;
        this.sdlFuelNotificationPercentage = sdlFuelNotificationPercentage;
    }

    @NonNull
    public CountryConfigBusinessModel getAeConfig() {
        return aeConfig;
    }

    @NonNull
    public Double getSdlFuelNotificationPercentage() {
        return sdlFuelNotificationPercentage;
    }
}
