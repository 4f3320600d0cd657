/*
 * Maps one vehicle object from the JSON response through its snake_case keys and turns it into a
 * VehicleBM. Conversion copies the identity, plate, brand, model, fuel and charge fields in
 * constructor order. It also settles the nullable subscription and full-tank values into definite
 * ones.
 */
package app.models.vehicle;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleRemoteModel extends BaseRemoteModel<VehicleBM> {

    @Expose
    @SerializedName("vehicle_id")
    private Integer vehicleId;
    @Expose
    @SerializedName("vehicle_name")
    private String vehicleName;

    @Expose
    @SerializedName("vehicle_type")
    private Integer vehicleType;

    @Expose
    @SerializedName("fuel_id")
    private Integer fuelId;
    @Expose
    @SerializedName("fuel_price")
    private Double fuelPrice;
    @Expose
    @SerializedName("fuel_name")
    private String fuelName;

    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("is_default")
    private Integer isDefault;
    @Expose
    @SerializedName("is_primary")
    private Integer isPrimary;

    @Expose
    @SerializedName("emirate")
    private String emirate;
    @Expose
    @SerializedName("plate_code")
    private String plateCode;
    @Expose
    @SerializedName("plate_number")
    private String plateNumber;

    @Expose
    @SerializedName("brand_id")
    private Integer brandId;
    @Expose
    @SerializedName("brand_name")
    private String brandName;
    @Expose
    @SerializedName("brand_logo")
    private String brandLogo;

    @Expose
    @SerializedName("model_id")
    private Integer modelId;
    @Expose
    @SerializedName("model_name")
    private String modelName;

    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    /**
     * Arrives as an integer rather than a boolean; toBusinessModel counts only 1 as a full tank.
     */
    @Expose
    @SerializedName("is_full_tank")
    private Integer isFullTank;
    @Expose
    @SerializedName("is_deleted")
    private Integer isDeleted;
    /**
     * Two subscription values arrive, this integer and a boolean under "subscribed", and both are
     * passed on to VehicleBM separately.
     */
    @Expose
    @SerializedName("is_subscribed")
    private Integer isSubscribed;
    @Expose
    @SerializedName("subscribed")
    private Boolean subscribed;

    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("vendor_id")
    private Integer vendorId;

    @Expose
    @SerializedName("total_count")
    private Integer totalCount;

    @Expose
    @SerializedName("final_order_quantity")
    private Double finalOrderQuantity;

    @Expose
    @SerializedName("discount_amount")
    private Double discountAmount;

    @Expose
    @SerializedName("total_without_vat_without_discount")
    private Double totalWithoutVatWithoutDiscount;

    @Expose
    @SerializedName("initial_amount_charged_with_vat")
    private Double initialAmountChargedWithVat;

    @Expose
    @SerializedName("free_subscription")
    private Integer freeSubscription;


    @Override
    @NonNull
    public VehicleBM toBusinessModel() {
        // Arguments must follow VehicleBM's constructor order exactly. Neighbouring parameters
        // often share a type, such as plateNumber before plateCode (both String), so a swap still
        // compiles and mixes the fields. Defaults apply here: a null isSubscribed becomes 0 and a
        // null subscribed becomes false. isFullTank is true only for 1, so null, 0 or 2 all give
        // false.
        return new VehicleBM(
                vehicleId,
                vehicleName,
                fuelId,
                vehicleType,
                color,
                isDefault,
                plateNumber,
                plateCode,
                emirate,
                brandId,
                brandName,
                modelId,
                modelName,
                brandLogo,
                fuelName,
                isSubscribed == null ? 0 : isSubscribed,
                subscribed == null ? false : subscribed,
                initialAmountChargedWithVat,
                isFullTank != null && isFullTank == 1
        );
    }

    @Override
    @NonNull
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        // Hands list conversion to ModelListConverter, passing this model along with the list.
        return ModelListConverter.toBusinessModels(this, list);
    }
}
