/*
 * Remote model for one purchased offer, which toBusinessModel turns into a PuchasedOfferBM. It
 * gathers an instrument, the deal as an OfferRM, the offers promotion wrapper, a status, a price
 * and two numeric timestamps.
 */
package app.models.offers.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.offers.PuchasedOfferBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PuchasedOfferRM extends BaseRemoteModel<PuchasedOfferBM> {
  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("instrument")
  @Expose
  private InstrumentRM instrument;
  @SerializedName("deal")
  @Expose
  private OfferRM deal;
  @SerializedName("offers")
  @Expose
  private OfferPromtionRM offers;
  @SerializedName("status")
  @Expose
  private String status;
  @SerializedName("price")
  @Expose
  private PriceRM price;
  /**
   * Read from the created_at key. PuchasedOfferBM.getPurchaseDate multiplies it by 1000, so it is
   * treated as epoch seconds.
   */
  @SerializedName("created_at")
  @Expose
  private Long createdAt;
  @SerializedName("expiry")
  @Expose
  private Long expiry;

  @NonNull
  @Override
  public PuchasedOfferBM toBusinessModel() {
    // Each nested remote model converts itself and the timestamps pass through as is. A missing
    // instrument becomes null. The result leaves isExpired unset, so it reads null until
    // setExpired is called.
    return new PuchasedOfferBM(id, instrument == null ? null : instrument.toBusinessModel(), deal.toBusinessModel(), offers.toBusinessModel(), status, price.toBusinessModel(), createdAt, expiry);
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel,
      RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
    return ModelListConverter.toBusinessModels(this, rmList);
  }
}
