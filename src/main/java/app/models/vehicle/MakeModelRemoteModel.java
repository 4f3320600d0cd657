/*
 * Parses one brand or model entry from a list response and converts it to a MakeModelBusinessModel
 * carrying only brand id and name, vehicle type, and model id and name. The logo, the active and
 * deleted flags, the creation time and the total count are parsed but not carried over. Any key a
 * response lacks stays null.
 */
package app.models.vehicle;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MakeModelRemoteModel extends BaseRemoteModel<MakeModelBusinessModel> {

    @SerializedName("brand_id")
    @Expose
    private Integer brandId;
    @SerializedName("vehicle_type")
    @Expose
    private Integer vehicleType;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("brand_logo")
    @Expose
    private String brandLogo;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("is_deleted")
    @Expose
    private Integer isDeleted;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("model_id")
    @Expose
    private Integer modelId;
    @SerializedName("model_name")
    @Expose
    private String modelName;
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;

    @NonNull
    @Override
    public MakeModelBusinessModel toBusinessModel() {
        // Arguments follow the constructor's order, with vehicle type before the model fields.
        return new MakeModelBusinessModel(brandId, brandName, vehicleType, modelId, modelName);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}
