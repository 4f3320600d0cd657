/*
 * Wraps the converted add-on list, storing the given reference as is, so later changes to that
 * list show through getAddonsList.
 */
package app.models.addons;

import app.core.BaseBusinessModel;

import java.util.List;

public class AddonsListBusinessModel extends BaseBusinessModel {

    private final List<AddonsDetailBM> addonsList;

    public AddonsListBusinessModel(List<AddonsDetailBM> addonsList) {
        this.addonsList = addonsList;
    }

    public List<AddonsDetailBM> getAddonsList() {
        return addonsList;
    }
}
