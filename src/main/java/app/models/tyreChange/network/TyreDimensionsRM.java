/*
 * Gson-mapped tyre dimensions read from the profile, rim and width keys, kept as strings and
 * converted to TyreDimensionsBM.
 */
package app.models.tyreChange.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.tyreChange.TyreDimensionsBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TyreDimensionsRM extends BaseRemoteModel<TyreDimensionsBM> {

    @Expose
    @SerializedName("profile")
    private String profile;

    @Expose
    @SerializedName("rim")
    private String rim;

    @Expose
    @SerializedName("width")
    private String width;

    @NonNull
    @Override
    public TyreDimensionsBM toBusinessModel() {
        // The argument order is profile, rim, width, matching TyreDimensionsBM. All three are
        // strings, so a swap would compile and silently mislabel the sizes.
        return new TyreDimensionsBM(profile, rim, width);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
        // Delegates list conversion to ModelListConverter, passing this instance along with the
        // list.
        return ModelListConverter.toBusinessModels(this, rmList);
    }
}
