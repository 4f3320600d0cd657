/*
 * Reads a single count from JSON and wraps it in a FirstOrderBM. List conversion is delegated to
 * ModelListConverter with this instance.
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

public class FirstOrderRM extends BaseRemoteModel<FirstOrderBM> {
    @SerializedName("count")
    @Expose
    private Integer count;

    @NonNull
    @Override
    public FirstOrderBM toBusinessModel() {
        // A missing count stays null at this step and fails only once FirstOrderBM.getCount
        // unboxes it.
        return new FirstOrderBM(count);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rms) {
        return ModelListConverter.toBusinessModels(this,rms);
    }
}
