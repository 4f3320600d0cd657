/*
 * Points configuration for one service: a service code plus product entries, each deserialized as
 * LoyaltyPointsConfigProductsItemRM. Both getProducts and toBusinessModel convert the product list
 * through parseListToBusinessModels, which hands it to ModelListConverter.
 */
package app.models.loyalty.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.loyalty.LoyaltyPointsConfigItemBM;
import app.models.loyalty.LoyaltyPointsConfigProductsItemBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Loyalty Config Points Item service model class
 */
public class LoyaltyPointsConfigItemRM extends BaseRemoteModel<LoyaltyPointsConfigItemBM> {

    @Expose
    @SerializedName("products")
    private List<LoyaltyPointsConfigProductsItemRM> products;

    @Expose
    @SerializedName("serviceCode")
    private String serviceCode;

    public List<LoyaltyPointsConfigProductsItemBM> getProducts() {
        // Returns business models, not the raw products field, and runs the conversion again on
        // each call.
        return parseListToBusinessModels(products);
    }

    public String getServiceCode() {
        return serviceCode;
    }

    @NonNull
    @Override
    public LoyaltyPointsConfigItemBM toBusinessModel() {
        // serviceCode comes first and the converted products second, matching the order of the
        // LoyaltyPointsConfigItemBM constructor.
        return new LoyaltyPointsConfigItemBM(
                serviceCode,
                parseListToBusinessModels(products)
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel,
            RM extends BusinessModelConvertible<BM>>
    List<BM> parseListToBusinessModels(
            List<RM> rms
    ) {
        return ModelListConverter.toBusinessModels(this, rms);
    }
}
