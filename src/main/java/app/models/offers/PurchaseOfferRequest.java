/*
 * Request body for buying an offer, which Gson serializes as a payment object holding an
 * instrumentId. @Keep keeps this class through code shrinking.
 */
package app.models.offers;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class PurchaseOfferRequest implements Serializable {

  @SerializedName("payment")
  @Expose
  public Payment payment;

  public class Payment implements Serializable {

    @SerializedName("instrumentId")
    @Expose
    public String instrumentId;
  }
}
