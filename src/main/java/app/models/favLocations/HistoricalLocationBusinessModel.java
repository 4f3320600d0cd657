/*
 * Read-only view of one previously used location, built by
 * HistoricalLocationRemoteModel.toBusinessModel from the server fields it keeps.
 */
package app.models.favLocations;

import app.core.BaseBusinessModel;

public class HistoricalLocationBusinessModel extends BaseBusinessModel {

    private final Integer locationId;
    private final String addressTitle;
    private final String addressDescription;
    /**
     * Note and coordinates are not final, but no setter changes them, so the constructor values
     * are the ones returned.
     */
    private String note;
    private Double latitude;
    private Double longitude;

    /**
     * Boxed Integer and Double parameters let fields that were absent in the response arrive as
     * null.
     */
    public HistoricalLocationBusinessModel(Integer locationId, String addressTitle, String addressDescription, String note, Double latitude, Double longitude) {
        this.locationId = locationId;
        this.addressTitle = addressTitle;
        this.addressDescription = addressDescription;
        this.note = note;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddressDescription() {
        return addressDescription;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getNote() {
        return note;
    }
}
