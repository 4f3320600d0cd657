/*
 * Deserialises an order's vehicle (identifiers, make, model, registration and an optional engine
 * variant) and builds a CWVehicleBM from it. The engine variant reuses EngineSizeRM from the
 * oil-change models, so its conversion depends on that class.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.carwash.order.CWVehicleBM;
import app.models.oilChange.engineSize.network.EngineSizeRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWVehicleRM extends BaseRemoteModel<CWVehicleBM> {

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("engineVariant")
    @Expose
    @Nullable
    private EngineSizeRM engineVariant;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("make")
    @Expose
    private String make;

    @SerializedName("model")
    @Expose
    private String model;

    @SerializedName("registration")
    @Expose
    private String registration;

    @NonNull
    @Override
    public CWVehicleBM toBusinessModel() {
        // Arguments go in the order model, registration, id, make. All four are Strings, so a
        // reordering would compile while mislabelling the vehicle. Only the engine variant is
        // null-checked: when it is absent the business model receives null instead of a converted
        // engine size.
        return new CWVehicleBM(
                this.model,
                this.registration,
                this.id,
                this.make,
                this.engineVariant == null ? null : this.engineVariant.toBusinessModel()
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}
