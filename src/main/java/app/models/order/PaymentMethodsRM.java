/*
 * Gson target for one payment method entry with its total and currency. The setters let the values
 * be changed after parsing. toBusinessModel copies the current three values into a
 * PaymentMethodsBM.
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

public class PaymentMethodsRM extends BaseRemoteModel<PaymentMethodsBM> {

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    /**
     * Boxed Double, so it stays null rather than 0 when the JSON has no total.
     */
    @Expose
    @SerializedName("total")
    private Double total;
    @Expose
    @SerializedName("currency")
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Double getTotal() {
        return total;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * Copies the values as they are at call time; setter calls made later don't reach an already
     * built PaymentMethodsBM.
     */
    @NonNull
    @Override
    public PaymentMethodsBM toBusinessModel() {
        return new PaymentMethodsBM(
                this.paymentMethod,
                this.total,
                this.currency
        );
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> data) {
        return ModelListConverter.toBusinessModels(this, data);
}
}
