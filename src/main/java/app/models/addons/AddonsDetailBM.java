/*
 * Holds one add-on's details as used inside the app, either fully populated from the product
 * listing or carrying only an id when built from an order response. Identity is the id plus the
 * name. Price, VAT, total and the in-cart flag can change and sit outside equality, so changing
 * them never alters how instances compare or hash.
 */
package app.models.addons;

import app.core.BaseBusinessModel;

import java.util.Objects;

public class AddonsDetailBM extends BaseBusinessModel {
    /**
     * Starts false and changes only through setAddedToCart; equals and hashCode ignore it.
     */
    private boolean addedToCart = false;
    private Integer addonId;
    private String addonName;
    private Double addonPrice;
    private Double addonVat;
    private Double addonTotal;
    private String addonImage;
    private String addonDescription;

    public AddonsDetailBM(Integer addonId, String addonName, Double addonPrice, Double addonVat, Double addonTotal, String addonImage, String addonDescription) {
        this.addonId = addonId;
        this.addonName = addonName;
        this.addonPrice = addonPrice;
        this.addonVat = addonVat;
        this.addonTotal = addonTotal;
        this.addonImage = addonImage;
        this.addonDescription = addonDescription;
    }

    /**
     * Leaves every other field null, so such an instance equals a fully built one with the same id
     * only if that one's name is also null.
     */
    public AddonsDetailBM(Integer addonId) {
        this.addonId = addonId;
    }

    public String getAddonDescription() {
        return addonDescription;
    }

    public Integer getAddonId() {
        return addonId;
    }

    public String getAddonImage() {
        return addonImage;
    }

    public String getAddonName() {
        return addonName;
    }

    public Double getAddonPrice() {
        return addonPrice;
    }

    public Double getAddonTotal() {
        return addonTotal;
    }

    public Double getAddonVat() {
        return addonVat;
    }

    public void setAddedToCart(boolean addedToCart) {
        this.addedToCart = addedToCart;
    }

    public boolean isAddedToCart() {
        return addedToCart;
    }

    public void setAddonTotal(Double addonTotal) {
        this.addonTotal = addonTotal;
    }

    public void setAddonPrice(Double addonPrice) {
        this.addonPrice = addonPrice;
    }

    public void setAddonVat(Double addonVat) {
        this.addonVat = addonVat;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        AddonsDetailBM addons = (AddonsDetailBM) obj;
        // The receiver's addonId is dereferenced directly, so it must be non-null; names are
        // compared in a null-tolerant way.
        return addonId.equals(addons.addonId) && Objects.equals(this.addonName, addons.addonName);
    }

    @Override
    public int hashCode() {
        // Hashing by id alone stays consistent with equals, because any two equal instances share
        // an id.
        return Objects.hash(addonId);
    }
}
