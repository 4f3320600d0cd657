/*
 * Top-level JSON body sent to create an order. It combines the chosen items, the service address,
 * the time slot, the payment instruments and a promo code string. Every field is marked @Expose,
 * so it is still written when Gson is set to skip unannotated fields. With Gson's default
 * settings, a null field such as promoCode is left out of the output.
 */
package app.models.carwash.order.create;

import app.models.carwash.checkout.network.CWItemSimple;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CWCreateOrderRequest {

    @Expose
    @SerializedName("items")
    private List<CWItemSimple> items;
    @Expose
    @SerializedName("address")
    private CWAddress address;
    @Expose
    @SerializedName("timeSlot")
    private CWTimeSlot timeSlot;
    @Expose
    @SerializedName("paymentInfo")
    private CWPaymentInfo paymentInfo;
    @Expose
    @SerializedName("promoCode")
    private String promoCode;


    public CWCreateOrderRequest(List<CWItemSimple> items, CWAddress address, CWTimeSlot timeSlot, CWPaymentInfo paymentInfo, String promoCode) {
        this.items = items;
        this.address = address;
        this.timeSlot = timeSlot;
        this.paymentInfo = paymentInfo;
        this.promoCode = promoCode;
    }
}
