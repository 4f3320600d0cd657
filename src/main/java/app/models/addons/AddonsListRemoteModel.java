/*
 * Reads the listing response, whose "products" array holds AddonsDetailRM entries, and converts it
 * into an AddonsListBusinessModel. @Keep holds the class through code shrinking so Gson can still
 * populate it by reflection.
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
public class AddonsListRemoteModel extends BaseRemoteModel<AddonsListBusinessModel> {
    @Expose
    @SerializedName("products")
    private List<AddonsDetailRM> addonsList;

    @Override
    @NonNull
    public AddonsListBusinessModel toBusinessModel() {
        // The products array passes through parseListToBusinessModels with AddonsDetailRM as the
        // remote type, so AddonsDetailBM is inferred as the element type of the result.
        return new AddonsListBusinessModel(parseListToBusinessModels(addonsList));
    }

    @Override
    public @NonNull <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }
}
