/*
 * Gson target for one unassigned-order popup. It pairs an order reference, holding only a job id,
 * with a view block of title, body and button flags. toBusinessModel flattens both into an
 * UnassignedOrderPopupViewBM, so view and order must both have been parsed before it is called.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UnassignedOrderPopupRM extends BaseRemoteModel<UnassignedOrderPopupViewBM> {
    @Expose
    @SerializedName("order")
    private Order order;
    @Expose
    @SerializedName("view")
    private UnassignedOrderPopupViewRM view;

    public Order getOrder() {
        return order;
    }

    public UnassignedOrderPopupViewRM getView() {
        return view;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setView(UnassignedOrderPopupViewRM view) {
        this.view = view;
    }

    /**
     * Arguments follow the UnassignedOrderPopupViewBM constructor order: body, title, cross,
     * cancel, reschedule, then the job id.
     */
    @Override
    public UnassignedOrderPopupViewBM toBusinessModel() {
        return new UnassignedOrderPopupViewBM(this.view.getBody(),this.view.getTitle(),this.view.getCrossButton(),
                this.view.getCancelButton(),this.view.getRescheduleButton(),this.order.jobId);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> data) {
        return ModelListConverter.toBusinessModels(this, data);
    }

    /**
     * Non-static inner class holding only the job id; toBusinessModel reads its private jobId
     * directly, which Java allows within the enclosing class.
     */
    public class Order implements Serializable {

        @SerializedName("job_id")
        @Expose
        private Integer jobId;

        public Integer getJobId() {
            return jobId;
        }

        public void setJobId(Integer jobId) {
            this.jobId = jobId;
        }

    }
}
