/*
 * A single payment instrument reference in the create-order request, sent as an id string and a
 * method string.
 */
package app.models.carwash.order.create;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CWInstruments {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("method")
    private String method;

    public CWInstruments(String id, String method) {
        this.id = id;
        this.method = method;
    }
}
