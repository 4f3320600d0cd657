/*
 * Request body for starting a card instrument: card scheme, currency, customer email, provider and
 * a card token, each a public field Gson writes under its own name. With default Gson settings,
 * fields left null are omitted from the output.
 */
package app.models.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstrumentStartRequest implements Serializable {

    @Expose
    @SerializedName("cardScheme")
    public String cardScheme;

    @Expose
    @SerializedName("currency")
    public String currency;

    @Expose
    @SerializedName("customerEmail")
    public String customerEmail;

    @Expose
    @SerializedName("provider")
    public String provider;

    @Expose
    @SerializedName("token")
    public String token;

}
