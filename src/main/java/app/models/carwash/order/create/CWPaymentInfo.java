/*
 * Wraps the instrument list under the instruments key; the list is kept by reference, so later
 * changes to it show up when it is serialized.
 */
package app.models.carwash.order.create;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class CWPaymentInfo {

    @Expose
    @SerializedName("instruments")
    private List<CWInstruments> instruments;

    public CWPaymentInfo(List<CWInstruments> instruments) {
        this.instruments = instruments;
    }
}
