/*
 * Gson envelope for a single-offer reply. The offer sits under the data key and getData returns it
 * as an unconverted OfferRM.
 */
package app.models.offers.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferDetailsResponse implements Serializable {
  @SerializedName("data")
  @Expose
  private OfferRM data;

  public OfferRM getData() {
    return data;
  }
}
