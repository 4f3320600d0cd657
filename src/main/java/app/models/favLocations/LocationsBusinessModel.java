/*
 * Business model for one saved favorite. It is filled either through the full constructor, as
 * LocationsRemoteModel does, or through the empty constructor followed by setters. The setters
 * cover only address, coordinates, name and location type, so fav_id, note and metaInfoPlace can
 * only be set through the full constructor.
 */
package app.models.favLocations;

import app.core.BaseBusinessModel;

public class LocationsBusinessModel extends BaseBusinessModel {
    private Integer fav_id;
    private String address;
    private Double latitude;
    private Double longitude;
    private String name;
    private Integer locType;
    private String note;
    /**
     * This is null when the response had no meta_info object.
     */
    private MetaInfoPlaceBM metaInfoPlace;

    /**
     * With this constructor every field stays null until a setter is called; fav_id, note and
     * metaInfoPlace can never be set this way.
     */
    public LocationsBusinessModel() {
    }

    public String getAddress() {
        return address;
    }

    public Integer getFav_id() {
        return fav_id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getLocType() {
        return locType;
    }

    public Double getLongitude() {
        return longitude;
    }

    public MetaInfoPlaceBM getMetaInfoPlace() {
        return metaInfoPlace;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocType(Integer locType) {
        this.locType = locType;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LocationsBusinessModel(Integer fav_id, String address, Double latitude, Double longitude, String name, Integer locType, String note, MetaInfoPlaceBM metaInfo) {
        this.fav_id = fav_id;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.locType = locType;
        this.note = note;
        this.metaInfoPlace = metaInfo;
    }
}
