/*
 * Maps one product object from the add-on listing JSON, whose keys use the vas_product_ prefix,
 * and turns it into an AddonsDetailBM. Supplier and brand are read but not passed on, and the
 * three money values arrive as strings that are parsed during conversion.
 */
package app.models.addons;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddonsDetailRM extends BaseRemoteModel<AddonsDetailBM> {
    @Expose
    @SerializedName("vas_product_id")
    private Integer addonId;

    @Expose
    @SerializedName("vas_product_name")
    private String addonName;

    @Expose
    @SerializedName("vas_product_supplier")
    private String addonSupplier;

    @Expose
    @SerializedName("vas_product_brand")
    private String addonBrand;

    @Expose
    @SerializedName("vas_product_image")
    private String addonImage;

    @Expose
    @SerializedName("vas_product_description")
    private String addonDescription;

    @Expose
    @SerializedName("vas_product_price")
    private String addonPrice;

    @Expose
    @SerializedName("vas_product_vat")
    private String vasProductVat;

    @Expose
    @SerializedName("vas_product_total")
    private String vasProductTotal;

    @Override
    @NonNull
    public AddonsDetailBM toBusinessModel() {
        // Double.parseDouble turns "12.50" into 12.5. A missing price, VAT or total throws
        // NullPointerException and non-numeric text throws NumberFormatException, so one bad field
        // fails the whole conversion.
        return new AddonsDetailBM(addonId, addonName, Double.parseDouble(addonPrice), Double.parseDouble(vasProductVat), Double.parseDouble(vasProductTotal), addonImage, addonDescription);
    }

    @Override
    public @NonNull <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        // Hands this instance and the list to ModelListConverter; element and result types are
        // inferred at each call site.
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}
