/*
 * Gson target for the unassigned-order response, holding a popups array of UnassignedOrderPopupRM
 * entries. toBusinessModel converts the list into popup view models and wraps them in an
 * UnassignedOrderBM.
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

public class UnassignedOrderRM extends BaseRemoteModel<UnassignedOrderBM>{
    @SerializedName("popups")
    @Expose
    private List<UnassignedOrderPopupRM> popups;

    public List<UnassignedOrderPopupRM> getPopups() {
        return popups;
    }

    public void setPopups(List<UnassignedOrderPopupRM> popups) {
        this.popups = popups;
    }

    @NonNull
    @Override
    public UnassignedOrderBM toBusinessModel() {
        // Goes through the inherited parseList rather than parseListToBusinessModels; each popup
        // converts through UnassignedOrderPopupRM.toBusinessModel.
        return new UnassignedOrderBM(parseList(popups));
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> data) {
        return ModelListConverter.toBusinessModels(this, data);

    }
}
