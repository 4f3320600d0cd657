/*
 * Gson-mapped tyre entry from the tyres API, converted to TyreBM. Plain string fields are copied
 * as read, while the price, manufacturing country and dimensions objects are each converted
 * through their own toBusinessModel.
 */
package app.models.tyreChange.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.products.network.CWPriceItemRM;
import app.models.tyreChange.TyreBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TyreRM extends BaseRemoteModel<TyreBM> {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("sku")
    private String sku;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("base")
    private String base;

    @Expose
    @SerializedName("manufacturingDate")
    private String manufacturingDate;

    @Expose
    @SerializedName("warranty")
    private String warranty;

    @Expose
    @SerializedName("tyreImageUrl")
    private String tyreImageUrl;

    @Expose
    @SerializedName("brandImageUrl")
    private String brandImageUrl;

    @Expose
    @SerializedName("offer")
    private String offer;

    /**
     * Holds only the unit price; TyreBM's discounted tyresPrice is not part of this object and is
     * supplied separately through setTyresPrice.
     */
    @Expose
    @SerializedName("price")
    private CWPriceItemRM price;


    @Expose
    @SerializedName("manufacturingCountry")
    private ManufacturingCountryRM manufacturingCountry;

    @Expose
    @SerializedName("dimensions")
    private TyreDimensionsRM dimensions;

    @NonNull
    @Override
    public TyreBM toBusinessModel() {
        // Arguments are matched to TyreBM's constructor by position only. Ten of them are strings,
        // so reordering either side would compile and silently shift values into the wrong fields.
        // Nested objects missing from the JSON become null, and the new TyreBM starts with count 1
        // and no tyresPrice.
        return new TyreBM(
                id,
                sku,
                brand,
                model,
                base,
                manufacturingDate,
                warranty,
                tyreImageUrl,
                brandImageUrl,
                offer,
                price == null ? null : price.toBusinessModel(),
                manufacturingCountry == null ? null : manufacturingCountry.toBusinessModel(),
                dimensions == null ? null : dimensions.toBusinessModel()
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
        // Delegates list conversion to ModelListConverter, passing this instance along with the
        // list.
        return ModelListConverter.toBusinessModels(this, rmList);
    }
}
