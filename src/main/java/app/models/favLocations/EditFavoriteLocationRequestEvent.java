/*
 * Carries the id of a saved favorite together with the replacement place for it; both values are
 * set only by the constructor and exposed through getters.
 */
package app.models.favLocations;

import app.models.map.PlaceBM;

public class EditFavoriteLocationRequestEvent {

    private PlaceBM address;
    private Integer favId;

    public EditFavoriteLocationRequestEvent(Integer favId, PlaceBM address) {
        this.favId = favId;
        this.address = address;
    }

    public PlaceBM getAddress() {
        return address;
    }

    public Integer getFavId() {
        return favId;
    }
}
