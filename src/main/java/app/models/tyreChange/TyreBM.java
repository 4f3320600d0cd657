/*
 * Describes one tyre product for display and ordering, together with a mutable quantity and an
 * optional price pair. Fixed catalogue data comes through the constructor, usually from TyreRM,
 * while count and tyresPrice are set later through setCount and setTyresPrice. getItemTyres
 * expands the count into one CWItemTyre per tyre, and getTotalPriceValue reads the discounted
 * price once setTyresPrice has supplied it.
 */
package app.models.tyreChange;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.models.carwash.checkout.network.CWItemTyre;
import app.models.carwash.products.CWPriceItemBM;

import java.util.ArrayList;
import java.util.List;

public class TyreBM extends BaseBusinessModel {

    private final String id;
    private final String sku;
    private final String brand;
    private final String model;
    private final String base;
    private final String manufacturingDate;
    private final String warranty;
    private final String tyreImageUrl;
    private final String brandImageUrl;
    private final String offer;
    private final CWPriceItemBM price;
    /**
     * The constructor does not set this, so it is null until setTyresPrice is called; it is kept
     * separate from price, which is the unit price.
     */
    private TyrePriceBM tyresPrice;
    private final ManufacturingCountryBM manufacturingCountry;
    private final TyreDimensionsBM dimensions;
    /**
     * Starts at 1 and decides how many order entries getItemTyres builds.
     */
    private int count = 1;

    public TyreBM(String id, String sku, String brand, String model, String base, String manufacturingDate, String warranty, String tyreImageUrl, String brandImageUrl, String offer, CWPriceItemBM price, ManufacturingCountryBM manufacturingCountry, TyreDimensionsBM dimensions) {
        this.id = id;
        this.sku = sku;
        this.brand = brand;
        this.model = model;
        this.base = base;
        this.manufacturingDate = manufacturingDate;
        this.warranty = warranty;
        this.tyreImageUrl = tyreImageUrl;
        this.brandImageUrl = brandImageUrl;
        this.offer = offer;
        this.price = price;
        this.manufacturingCountry = manufacturingCountry;
        this.dimensions = dimensions;
    }

    public String getBase() {
        return base;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public int getCount() {
        return count;
    }

    public TyreDimensionsBM getDimensions() {
        return dimensions;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a new list with count entries, all carrying this tyre's id; for example, count 4
     * gives four CWItemTyre objects with the same id. A count of 0 gives an empty list, and a
     * negative count makes the ArrayList constructor throw IllegalArgumentException before the
     * loop runs.
     */
    public List<CWItemTyre> getItemTyres() {
        List<CWItemTyre> cwItemTyres = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            cwItemTyres.add(new CWItemTyre(id));
        }
        return cwItemTyres;
    }

    public ManufacturingCountryBM getManufacturingCountry() {
        return manufacturingCountry;
    }

    public String getManufacturingDate() {
        return manufacturingDate;
    }

    public String getModel() {
        return model;
    }

    @NonNull
    public String getOffer() {
        // Maps a null offer to an empty string, so callers can use the result without a null
        // check.
        return offer == null ? "" : offer;
    }

    public CWPriceItemBM getPrice() {
        return price;
    }

    public int getPriceValue() {
        // Returns 0 when no unit price was supplied.
        return price == null ? 0 : price.getValue();
    }

    public String getSku() {
        return sku;
    }



    /**
     * Reads the discounted price from tyresPrice, not the unit price. It returns 0 until
     * setTyresPrice supplies a non-null value that has a discounted price.
     */
    public int getTotalPriceValue() {
        return tyresPrice == null || tyresPrice.getDiscounted() == null ? 0 : tyresPrice.getDiscounted().getValue();
    }

    public String getTyreImageUrl() {
        return tyreImageUrl;
    }

    public TyrePriceBM getTyresPrice() {
        return tyresPrice;
    }

    public String getWarranty() {
        return warranty;
    }

    /**
     * Accepts any int without checking; the value feeds getItemTyres directly.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setTyresPrice(TyrePriceBM tyresPrice) {
        this.tyresPrice = tyresPrice;
    }
}
