/*
 * Remote model for the offers object of a purchased offer, wrapping a single promotions object.
 * Besides the conversion it has a getter and a setter, so the promotions value can be read or
 * replaced before toBusinessModel runs.
 */
package app.models.offers.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.offers.OfferPromtionBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferPromtionRM extends BaseRemoteModel<OfferPromtionBM> {
  @SerializedName("promotions")
  @Expose
  private PromotionsRM promotions;

  public PromotionsRM getPromotions() {
    return promotions;
  }

  public void setPromotions(PromotionsRM promotions) {
    this.promotions = promotions;
  }

  @NonNull
  @Override
  public OfferPromtionBM toBusinessModel() {
    // Converts the nested PromotionsRM into a PromotionsBM and wraps it, so the business model
    // keeps the same nesting as the JSON.
    return new OfferPromtionBM(promotions.toBusinessModel());
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel,
          RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
    return ModelListConverter.toBusinessModels(this, rmList);
  }
}
