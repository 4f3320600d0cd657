/*
 * Reads the orders array from JSON and converts each OrderRemoteModel into an OrderBusinessModel.
 * The conversion runs through parseListToBusinessModels, which delegates to ModelListConverter.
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

public class OrderAndRecurringListRemoteModel extends BaseRemoteModel<OrderAndRecurringListBusinessModel>  {
    @SerializedName("orders")
    @Expose
    private List<OrderRemoteModel> orders;


    @NonNull
    @Override
    public OrderAndRecurringListBusinessModel toBusinessModel() {
        // The raw orders list can be null when the key is absent; whatever the converter returns,
        // getOrders on the result turns a null list into an empty one.
        return new OrderAndRecurringListBusinessModel(parseListToBusinessModels(orders));
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rms) {
        return ModelListConverter.toBusinessModels(this,rms);
    }
}
