/*
 * Gson envelope for the purchased-offers reply, holding the data array as PuchasedOfferRM items.
 * setData lets the list be replaced after parsing.
 */
package app.models.offers.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PurchasedOfferListResponse implements Serializable {
  @SerializedName("data")
  @Expose
  private List<PuchasedOfferRM> mData;

  public List<PuchasedOfferRM> getData() {
    return mData;
  }

  public void setData(List<PuchasedOfferRM> data) {
    mData = data;
  }
}
