/*
 * Mutable carrier for the vehicle of an order, with id, display title, plate text, engine size and
 * subscription flag. It is Serializable, so it can travel in a Bundle between screens.
 */
package app.models.presentationModel;

import java.io.Serializable;

/**
 * This PresentationModel class is defined for passing an order's vehicle to UI level
 **/
public class VehiclePM implements Serializable {

    private String id;
    private String title;
    private String plateDetail;
    /**
     * Kept as display text, not as an EngineSizeBM.
     */
    private String engineSize;
    /**
     * Primitive, so an unset vehicle reads as not subscribed.
     */
    private boolean subscribed;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPlateDetail() {
        return plateDetail;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlateDetail(String plateDetail) {
        this.plateDetail = plateDetail;
    }

    public void setEngineSize(String engineSize) {
        this.engineSize = engineSize;
    }

    /**
     * Only the flag changes; the other fields stay as they were.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
