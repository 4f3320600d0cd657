/*
 * Request body naming, by instrumentId, the payment instrument to authorize; Gson writes the
 * public field under "instrumentId".
 */
package app.models.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstrumentAuthRequest implements Serializable {

    @Expose
    @SerializedName("instrumentId")
    public String instrumentId;

}
