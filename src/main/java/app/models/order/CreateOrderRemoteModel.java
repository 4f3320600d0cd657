/*
 * Gson target for the create-order response: it reads nine fields from the JSON, and
 * toBusinessModel carries only the job id into a CreateOrderBusinessModel. List conversion is
 * delegated to ModelListConverter.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateOrderRemoteModel extends BaseRemoteModel<CreateOrderBusinessModel> {
    @SerializedName("customer_address")
    @Expose
    private String customerAddress;
    @SerializedName("job_token")
    @Expose
    private String jobToken;
    @SerializedName("tracking_link")
    @Expose
    private String trackingLink;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("job_hash")
    @Expose
    private String jobHash;
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    /**
     * Boxed Integer, so a missing job_id stays null instead of becoming 0.
     */
    @SerializedName("job_id")
    @Expose
    private Integer jobId;
    @SerializedName("pickupAddressNotFound")
    @Expose
    private Boolean pickupAddressNotFound;
    @SerializedName("deliveryAddressNotFound")
    @Expose
    private Boolean deliveryAddressNotFound;

    @NonNull
    @Override
    public CreateOrderBusinessModel toBusinessModel() {
        // A null jobId passes through unchanged, and CreateOrderBusinessModel.getJobIdString then
        // renders it as the text null.
        return new CreateOrderBusinessModel(jobId);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rms) {
        // Delegates to the shared converter with this instance, like the other remote models.
        return ModelListConverter.toBusinessModels(this,rms);
    }
}
