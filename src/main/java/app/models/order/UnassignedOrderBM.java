/*
 * Wraps the list of unassigned-order popups built by UnassignedOrderRM. The list is stored and
 * returned as given, so it may be null.
 */
package app.models.order;

import app.core.BaseBusinessModel;

import java.util.List;

public class UnassignedOrderBM extends BaseBusinessModel {

    private List<UnassignedOrderPopupViewBM> popups = null;

    public UnassignedOrderBM(List<UnassignedOrderPopupViewBM> popups) {
        super();
        this.popups = popups;
    }

    public List<UnassignedOrderPopupViewBM> getPopups() {
        return popups;
    }

}
