/*
 * Gson target for one vehicle in an order's vehicles list, read from snake_case keys.
 * toBusinessModel carries the name, type, brand and model into a VehicleOrderListBusinessModel,
 * which derives its title from them. The list helper delegates to ModelListConverter like the
 * other remote models here.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleOrderListRemoteModel extends BaseRemoteModel<VehicleOrderListBusinessModel> {

    @Expose
    @SerializedName("vehicle_id")
    private Integer vehicleId;
    @Expose
    @SerializedName("vehicle_type")
    private Integer vehicleType;
    @Expose
    @SerializedName("vehicle_name")
    private String vehicleName;
    @Expose
    @SerializedName("vehicle_model")
    private String modelName;
    @Expose
    @SerializedName("vehicle_brand")
    private String brandName;
    @Expose
    @SerializedName("brand_logo")
    private String brandLogo;
    @Expose
    @SerializedName("vehicle_color")
    private String vehicleColor;
    @Expose
    @SerializedName("brand_id")
    private Integer brandId;
    @Expose
    @SerializedName("job_id")
    private Integer jobId;


    /**
     * Brand is passed before model, matching the business model's constructor even though the
     * fields declare model first; swapping them would mix up getTitle's output.
     */
    @NonNull
    @Override
    public VehicleOrderListBusinessModel toBusinessModel() {
        return new VehicleOrderListBusinessModel(this.vehicleName,this.vehicleType
                ,this.brandName,this.modelName);
    }


    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> data) {
        return ModelListConverter.toBusinessModels(this, data);
    }

}
