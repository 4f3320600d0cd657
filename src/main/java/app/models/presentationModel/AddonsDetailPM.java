package app.models.presentationModel;

import java.io.Serializable;

/**
 * This PresentationModel class is defined for passing Carwash addons details to UI level
 **/
public class AddonsDetailPM implements Serializable {

    private String addonName;
    private String addonPrice;

    public AddonsDetailPM(String addonName, String addonPrice) {
        this.addonName = addonName;
        this.addonPrice = addonPrice;
    }

    public String getAddonName() {
        return addonName;
    }

    public String getAddonPrice() {
        return addonPrice;
    }
}
