/*
 * Wraps the list of boats converted from a boat list response; the constructor keeps the caller's
 * list reference rather than copying it.
 */
package app.models.vehicle;

import app.core.BaseBusinessModel;

import java.util.List;

public class BoatListBusinessModel extends BaseBusinessModel {

    private List<BoatBusinessModel> boatList;

    public BoatListBusinessModel(List<BoatBusinessModel> boatList) {

        this.boatList = boatList;
    }

    public List<BoatBusinessModel> getBoatList() {
        return boatList;
    }

}
