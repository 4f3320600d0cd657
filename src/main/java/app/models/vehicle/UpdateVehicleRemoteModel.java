/*
 * Wraps an AddVehicleRemoteModel given to its constructor and converts it into an
 * UpdateVehicleBusinessModel. Lists go through ModelListConverter with this instance.
 */
package app.models.vehicle;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import java.util.List;

public class UpdateVehicleRemoteModel extends BaseRemoteModel<UpdateVehicleBusinessModel> {

    private AddVehicleRemoteModel addVehicleResponse;

    public UpdateVehicleRemoteModel(AddVehicleRemoteModel addVehicleResponse) {
        this.addVehicleResponse = addVehicleResponse;
    }

    public AddVehicleRemoteModel getAddVehicleResponse() {
        return addVehicleResponse;
    }

    @NonNull
    @Override
    public UpdateVehicleBusinessModel toBusinessModel() {
        // A null wrapped response gives an UpdateVehicleBusinessModel holding null rather than an
        // exception.
        return new UpdateVehicleBusinessModel((addVehicleResponse != null ? addVehicleResponse.toBusinessModel() : null));
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
        return ModelListConverter.toBusinessModels(this, list);
    }
}
