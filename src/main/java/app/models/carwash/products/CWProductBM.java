/*
 * Business model for a bookable product that carries pricing, an optional promotion, duration,
 * time slot, descriptive text and a tyre list. Identity is decided by id alone, and two fixed
 * codes classify the product as an exterior or interior service. Fields are set only through the
 * full constructor; the no-arg constructor leaves every field null, so then isExterior and
 * isInterior return false and the nullable getters return null.
 */
package app.models.carwash.products;

import androidx.annotation.Nullable;

import app.core.BaseBusinessModel;
import app.models.carwash.order.CWTimeSlotBM;
import app.models.tyreChange.TyreBM;

import java.util.List;
import java.util.Objects;

public class CWProductBM extends BaseBusinessModel {
    private CWPriceBM price;
    private CWPromotionBM promotion;
    private CWTimeToCompleteBM timeToComplete;
    private CWTimeSlotBM timeSlot;
    private String name;
    private String code;
    private String description;
    private String id;
    private String distance;
    private String imageUrl;
    private String viscosity;
    private Boolean isRecommended;
    private String brands;
    private String warranty;
    private List<TyreBM> tyres;

    /**
     * Instance constants rather than static ones, so each product object carries its own copy of
     * the code strings.
     */
    public final String EXTERIOR_CODE = "UAE_DBX_CW_003";

    public final String INTERIOR_CODE = "UAE_DBX_CW_004";

    public CWProductBM() {
    }

    /**
     * Every value is stored as given. The tyres list reference is kept directly, so later changes
     * by the caller to that list show through getTyres.
     */
    public CWProductBM(CWPriceBM price, CWPromotionBM promotion, CWTimeToCompleteBM timeToComplete, CWTimeSlotBM timeSlot, String name, String code, String description, String id, String distance, String imageUrl, String viscosity, Boolean isRecommended, String brands, String warranty, List<TyreBM> tyres) {
        this.price = price;
        this.promotion = promotion;
        this.timeToComplete = timeToComplete;
        this.timeSlot = timeSlot;
        this.name = name;
        this.code = code;
        this.description = description;
        this.id = id;
        this.distance = distance;
        this.imageUrl = imageUrl;
        this.viscosity = viscosity;
        this.isRecommended = isRecommended;
        this.brands = brands;
        this.warranty = warranty;
        this.tyres = tyres;
    }

    public String getBrands() {
        return brands;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public CWPriceBM getPrice() {
        return price;
    }

    @Nullable
    public CWPromotionBM getPromotion() {
        return promotion;
    }

    public Boolean getRecommended() {
        return isRecommended;
    }

    @Nullable
    public CWTimeSlotBM getTimeSlot() {
        return timeSlot;
    }

    @Nullable
    public CWTimeToCompleteBM getTimeToComplete() {
        return timeToComplete;
    }

    public List<TyreBM> getTyres() {
        return tyres;
    }

    public String getViscosity() {
        return viscosity;
    }

    public boolean isExterior(){
        // The check is null-safe and ignores case. For example, a code of "uae_dbx_cw_003" makes
        // this return true, while a null code returns false without throwing.
        return code != null && code.equalsIgnoreCase(EXTERIOR_CODE);
    }

    public boolean isInterior(){
        // Works like isExterior against INTERIOR_CODE. Since the two codes differ, no product
        // returns true from both.
        return code != null && code.equalsIgnoreCase(INTERIOR_CODE);
    }

    public String getWarranty() {
        return warranty;
    }
    /**
     * Equality looks only at id and ignores price, code and every other field. Two products with
     * the same id are equal, and so are two products whose ids are both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CWProductBM that = (CWProductBM) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // The hash is derived from id alone to stay consistent with equals, so products work as
        // keys in hash sets and maps based on their id.
        return Objects.hash(id);
    }
}
