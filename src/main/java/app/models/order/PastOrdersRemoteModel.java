/*
 * Gson target for the past-orders response: the orders array is read into OrderRemoteModel
 * entries. toBusinessModel passes that list through ModelListConverter, turning each entry into an
 * OrderBusinessModel, and wraps the result in a PastOrdersBusinessModel.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PastOrdersRemoteModel extends BaseRemoteModel<PastOrdersBusinessModel> {

    @Expose
    @SerializedName("orders")
    private List<OrderRemoteModel> orders;

    @NonNull
    @Override
    public PastOrdersBusinessModel toBusinessModel() {
        return new PastOrdersBusinessModel(parseListToBusinessModels(orders));

    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> data) {
        return ModelListConverter.toBusinessModels(this, data);
    }

}
