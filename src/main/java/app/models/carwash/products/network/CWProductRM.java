/*
 * Gson model of one car wash product as the products response delivers it: price, promotion,
 * completion time, booking slot, tyres and descriptive strings. toBusinessModel runs each nested
 * remote model through its own toBusinessModel, passes the text fields through unchanged and
 * builds a CWProductBM.
 */
package app.models.carwash.products.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWTimeSlotBM;
import app.models.carwash.order.network.CWTimeSlotRM;
import app.models.carwash.products.CWPriceBM;
import app.models.carwash.products.CWProductBM;
import app.models.carwash.products.CWPromotionBM;
import app.models.carwash.products.CWTimeToCompleteBM;
import app.models.tyreChange.network.TyreRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWProductRM extends BaseRemoteModel<CWProductBM> {

    @Expose
    @SerializedName("brands")
    private String brands;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("distance")
    private String distance;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Boxed, so it stays null when the key is absent, and it is handed to the business model as
     * is.
     */
    @Expose
    @SerializedName("isRecommended")
    private Boolean isRecommended;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("price")
    private CWPriceRM price;

    @Expose
    @SerializedName("promotion")
    private CWPromotionRM promotion;

    @Expose
    @SerializedName("timeToComplete")
    private CWTimeToCompleteRM timeToComplete;

    @Expose
    @SerializedName("timeSlot")
    private CWTimeSlotRM timeSlot;

    /**
     * Converted with the inherited parseList inside toBusinessModel.
     */
    @Expose
    @SerializedName("tyres")
    private List<TyreRM> tyres;

    @Expose
    @SerializedName("viscosity")
    private String viscosity;

    @Expose
    @SerializedName("warranty")
    private String warranty;

    @NonNull
    @Override
    public CWProductBM toBusinessModel() {
        // Each nested object is converted only when present and is passed as null otherwise, so
        // price, promotion, timeToComplete, timeSlot and tyres may all be missing from the JSON.
        // The arguments are positional and most are Strings, so reordering them still compiles but
        // silently swaps values. Keep this order in step with the CWProductBM constructor.
        return new CWProductBM(
                price == null ? null : price.toBusinessModel(),
                promotion == null ? null : promotion.toBusinessModel(),
                timeToComplete == null ? null : timeToComplete.toBusinessModel(),
                timeSlot == null ? null : timeSlot.toBusinessModel(),
                name,
                code,
                description,
                id,
                distance,
                imageUrl,
                viscosity,
                isRecommended,
                brands,
                warranty,
                tyres == null ? null : parseList(tyres)
        );
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remote) {
        return ModelListConverter.toBusinessModels(this, remote);
    }
}
