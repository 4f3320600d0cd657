/*
 * Reads the create-order response, which holds a "status" string, and converts it into an empty
 * CreateAddonsResponseBM.
 */
package app.models.addons;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class CreateAddonsResponseRM extends BaseRemoteModel<CreateAddonsResponseBM> {

    @Expose
    @SerializedName("status")
    private String status;

    @Override
    @NonNull
    public CreateAddonsResponseBM toBusinessModel() {
        // Builds a new empty model on every call, whatever status was received, so the status text
        // is not reachable from the business model.
        return new CreateAddonsResponseBM();
    }

    @Override
    public @NonNull <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}
