/*
 * Remote model for a promotions object carrying a code and a promoId, converted into a
 * PromotionsBM that OfferPromtionBM holds.
 */
package app.models.offers.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.offers.PromotionsBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionsRM extends BaseRemoteModel<PromotionsBM> {
  @SerializedName("code")
  @Expose
  private String code;
  /**
   * Read from the camelCase promoId key, unlike the snake_case keys that PropertiesRM uses.
   */
  @SerializedName("promoId")
  @Expose
  private String promoId;

  public String getCode() {
    return code;
  }

  public String getPromoId() {
    return promoId;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setPromoId(String promoId) {
    this.promoId = promoId;
  }

  @NonNull
  @Override
  public PromotionsBM toBusinessModel() {
    // Takes a snapshot of both strings. Calls to setCode or setPromoId made afterwards leave the
    // returned PromotionsBM unchanged, because that class has no setters.
    return new PromotionsBM(code, promoId);
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel,
      RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
    return ModelListConverter.toBusinessModels(this, rmList);
  }
}
