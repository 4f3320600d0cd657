/*
 * Carries one engine size entry, an id and a name read by Gson or passed to the constructor, and
 * turns it into an EngineSizeBM. List conversion is handed to ModelListConverter together with
 * this instance.
 */
package app.models.oilChange.engineSize.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.oilChange.engineSize.EngineSizeBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EngineSizeRM extends BaseRemoteModel<EngineSizeBM> {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public EngineSizeRM(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public EngineSizeBM toBusinessModel() {
        // Copies both fields as they stand, so a null id or name from the response passes straight
        // into the business model.
        return new EngineSizeBM(id, name);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rms) {
        // Each remote model in the list is converted by the shared converter, with this object
        // passed along.
        return ModelListConverter.toBusinessModels(this,rms);
    }
}
