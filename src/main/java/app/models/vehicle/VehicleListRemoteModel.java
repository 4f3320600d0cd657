/*
 * Receives the JSON "vehicleList" array as remote vehicle models and converts it into a
 * VehicleListBusinessModel. The per-item conversion is handed to ModelListConverter.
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

public class VehicleListRemoteModel extends BaseRemoteModel<VehicleListBusinessModel> {
    @Expose
    @SerializedName("vehicleList")
    private List<VehicleRemoteModel> vehicleList;

    @Override
    @NonNull
    public VehicleListBusinessModel toBusinessModel() {
        // Each VehicleRemoteModel in the array becomes a VehicleBM through the converter before
        // the result is wrapped.
        return new VehicleListBusinessModel(
                parseListToBusinessModels(vehicleList)
        );
    }

    @Override
    @NonNull
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        // Passes this model along with the list to the shared converter.
        return ModelListConverter.toBusinessModels(this, list);
    }
}
