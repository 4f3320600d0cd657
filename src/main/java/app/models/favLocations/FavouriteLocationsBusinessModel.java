/*
 * Groups the converted favorite locations and the location history into one result object, which
 * FavouriteLocationsRemoteModel.toBusinessModel builds.
 */
package app.models.favLocations;

import app.core.BaseBusinessModel;

import java.util.List;

public class FavouriteLocationsBusinessModel extends BaseBusinessModel {

    private final List<LocationsBusinessModel> locations;
    private final List<HistoricalLocationBusinessModel> historicalLocations;

    /**
     * Both lists are stored as passed in, so later changes to them by the caller show through the
     * getters.
     */
    public FavouriteLocationsBusinessModel(List<LocationsBusinessModel> locations, List<HistoricalLocationBusinessModel> historicalLocations) {
        this.locations = locations;
        this.historicalLocations = historicalLocations;
    }

    public List<LocationsBusinessModel> getFavouriteLocations() {
        return locations;
    }

    public List<HistoricalLocationBusinessModel> getHistoricalLocations() {
        return historicalLocations;
    }
}
