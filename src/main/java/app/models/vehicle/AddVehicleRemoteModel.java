/*
 * Reads vehicle_id from an add-vehicle response and turns it into an AddVehicleBusinessModel. A
 * list of such models is converted by handing it, with this instance, to ModelListConverter.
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

public class AddVehicleRemoteModel extends BaseRemoteModel<AddVehicleBusinessModel> {

    @SerializedName("vehicle_id")
    @Expose
    private Integer vehicleId;

    @NonNull
    @Override
    public AddVehicleBusinessModel toBusinessModel() {
        // The returned object is never null, but the id inside it is null when vehicle_id was
        // absent.
        return new AddVehicleBusinessModel(vehicleId);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}
