/*
 * Gson envelope for an offer-list reply, holding the data array as OfferRM items. getData returns
 * the list as parsed, which is null if the key was absent.
 */
package app.models.offers.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfferListResponse implements Serializable {
  @SerializedName("data")
  @Expose
  private List<OfferRM> mData;

  public List<OfferRM> getData() {
    return mData;
  }
}
