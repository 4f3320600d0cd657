/*
 * Remote model that Gson fills from one offer object, as found in both list and single-offer
 * replies, and that toBusinessModel turns into an OfferBM. Keys are camelCase, and the subTitle
 * key maps onto the subtitle field.
 */
package app.models.offers.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.offers.OfferBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferRM extends BaseRemoteModel<OfferBM> {
  @SerializedName("code")
  @Expose
  private String code;
  @SerializedName("daysValid")
  @Expose
  private Long daysValid;
  @SerializedName("description")
  @Expose
  private String description;
  @SerializedName("validity")
  @Expose
  private ValidityRM validity;
  @SerializedName("discountTag")
  @Expose
  private String discountTag;
  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("price")
  @Expose
  private PriceRM price;
  @SerializedName("serviceType")
  @Expose
  private String serviceType;
  @SerializedName("subTitle")
  @Expose
  private String subtitle;
  @SerializedName("title")
  @Expose
  private String title;
  /**
   * The reply's status text becomes OfferBM.statusOffer. isActive compares it with
   * OfferState.ACTIVE without regard to case, so "active" in any casing counts.
   */
  @SerializedName("status")
  @Expose
  private String status;
  @SerializedName("totalPurchased")
  @Expose
  private Long totalPurchased;
  @SerializedName("metaInfo")
  @Expose
  private MetaInfoRM metaInfo;

  @NonNull
  @Override
  public OfferBM toBusinessModel() {
    // The nested validity, price and metaInfo objects are converted only when present and are null
    // otherwise. The scalar fields pass through unchanged, including a null totalPurchased, which
    // OfferBM.getTotalPurchased later reads as 0.
    return new OfferBM(code, daysValid, description, validity == null ? null : validity.toBusinessModel(), discountTag, id, price == null ? null : price.toBusinessModel(), serviceType, subtitle, title, status, totalPurchased, metaInfo == null ? null : metaInfo.toBusinessModel());
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel,
      RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
    return ModelListConverter.toBusinessModels(this, rmList);
  }
}
