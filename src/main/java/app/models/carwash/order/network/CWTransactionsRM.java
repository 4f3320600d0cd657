/*
 * Gson fills the annotated fields from one transaction object of a reply, and toBusinessModel
 * copies them into a CWTransactionsBM.
 */
package app.models.carwash.order.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.models.carwash.order.CWTransactionsBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment transaction of a car-wash order.
 */
public class CWTransactionsRM extends BaseRemoteModel<CWTransactionsBM> {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("value")
    @Expose
    private Double value;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    @NonNull
    @Override
    public CWTransactionsBM toBusinessModel() {
        // Passes the fields in the order CWTransactionsBM's constructor takes them; any key
        // missing from the JSON stays null, value included, since it is a boxed Double.
        return new CWTransactionsBM(id, type, value, currency, text, status, paymentMethod);
    }
}
