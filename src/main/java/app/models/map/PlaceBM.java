/*
 * Business model for one place, holding identity strings, a type code, favourite state, optional
 * coordinates, notes, save options, meta info and a zone. PlaceRM builds it from remote data with
 * notes and meta info left null. copy() duplicates it through the 15-argument constructor and then
 * sets the zone separately. getLatLng turns the two boxed coordinates into a Maps LatLng only when
 * both are present.
 */
package app.models.map;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.models.favLocations.MetaInfoPlaceBM;

import com.google.android.gms.maps.model.LatLng;

public class PlaceBM extends BaseBusinessModel implements PlaceListItem {
    private String name;

    private String id;

    private String placeId;

    private String description;

    private String title;

    /**
     * Starts at -1 when the no-argument constructor is used. Constructors overwrite it with
     * whatever the caller passes, so a PlaceRM missing its type key hands in 0 instead.
     */
    private int typeID = -1;

    private Integer favId;

    private boolean isFav = false;

    private Double latitude;

    private Double longitude;

    private String notes;

    /**
     * The save fields shouldSave, saveTypeID and saveTitle keep these defaults (false, -1, empty
     * string) whenever the 12-argument constructor is used, since only the 15-argument one sets
     * them.
     */
    private boolean shouldSave = false;

    private int saveTypeID = -1;

    private String saveTitle = "";

    private MetaInfoPlaceBM metaInfoPlace;

    private Integer zoneId;

    public PlaceBM() {

    }

    /**
     * The copy is shallow: metaInfoPlace and the boxed values are the same references as in the
     * original, so changing the shared MetaInfoPlaceBM's state shows in both. zoneId needs its own
     * setter call because no constructor takes it; dropping that line would give copies a null
     * zone.
     */
    public PlaceBM copy() {
        PlaceBM placeCopy = new PlaceBM(name, id, placeId, description, title, typeID, favId, isFav, latitude, longitude, notes,
                metaInfoPlace, shouldSave, saveTypeID, saveTitle);
        placeCopy.setZoneId(zoneId);
        return placeCopy;
    }

    /**
     * Leaves the save fields at their defaults and zoneId null.
     */
    public PlaceBM(String name, String id, String placeId, String description, String title, int typeID, Integer favId, boolean isFav, Double latitude, Double longitude, String notes, MetaInfoPlaceBM metaInfoPlace) {
        this.name = name;
        this.id = id;
        this.placeId = placeId;
        this.description = description;
        this.title = title;
        this.typeID = typeID;
        this.favId = favId;
        this.isFav = isFav;
        this.latitude = latitude;
        this.longitude = longitude;
        this.notes = notes;
        this.metaInfoPlace = metaInfoPlace;
    }

    @NonNull
    @Override
    public String toString() {
        return "PlaceBM{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", placeId='" + placeId + '\'' +
                ", description='" + description + '\'' +
                ", title='" + title + '\'' +
                ", typeID=" + typeID +
                ", favId=" + favId +
                ", isFav=" + isFav +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", notes='" + notes + '\'' +
                ", shouldSave=" + shouldSave +
                ", saveTypeID=" + saveTypeID +
                ", saveTitle='" + saveTitle + '\'' +
                ", metaInfoPlace=" + metaInfoPlace +
                ", zoneID=" + zoneId +
                '}';
    }

    /**
     * This is the only constructor that copy() uses, because it is the only one that keeps the
     * save settings.
     */
    public PlaceBM(String name, String id, String placeId, String description, String title, int typeID, Integer favId, boolean isFav, Double latitude, Double longitude, String notes, MetaInfoPlaceBM metaInfoPlace, boolean shouldSave, int saveTypeID, String saveTitle) {
        this.name = name;
        this.id = id;
        this.placeId = placeId;
        this.description = description;
        this.title = title;
        this.typeID = typeID;
        this.favId = favId;
        this.isFav = isFav;
        this.latitude = latitude;
        this.longitude = longitude;
        this.notes = notes;
        this.metaInfoPlace = metaInfoPlace;
        this.shouldSave = shouldSave;
        this.saveTypeID = saveTypeID;
        this.saveTitle = saveTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * LatLng takes primitive doubles, so both null checks prevent an unboxing
     * NullPointerException. For example, latitude 25.2 with longitude null gives null rather than
     * a point.
     */
    public LatLng getLatLng() {
        if (getLatitude() != null && getLongitude() != null)
            return new LatLng(getLatitude(), getLongitude());
        return null;
    }

    public MetaInfoPlaceBM getMetaInfoPlace() {
        return metaInfoPlace;
    }

    public void setMetaInfoPlace(MetaInfoPlaceBM metaInfoPlace) {
        this.metaInfoPlace = metaInfoPlace;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public Integer getFavId() {
        return favId;
    }

    public void setFavId(Integer favId) {
        this.favId = favId;
    }

    /**
     * True only for typeID exactly 4, so the -1 default and the 0 that a missing JSON key produces
     * both give false.
     */
    public boolean isCurrentLocation() {
        return this.typeID == 4;
    }

    /**
     * A null note comes back as "", so callers can use string methods without checking. For
     * example, setNotes(null) followed by getNotes() returns "".
     */
    public String getNotes() {
        return notes == null ? "" : notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isShouldSave() {
        return shouldSave;
    }

    public void setShouldSave(boolean shouldSave) {
        this.shouldSave = shouldSave;
    }

    public int getSaveTypeID() {
        return saveTypeID;
    }

    public void setSaveTypeID(final int saveTypeID) {
        this.saveTypeID = saveTypeID;
    }

    public String getSaveTitle() {
        return saveTitle;
    }

    public void setSaveTitle(final String saveTitle) {
        this.saveTitle = saveTitle;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

}
