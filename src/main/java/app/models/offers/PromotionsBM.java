/*
 * Immutable pair of a promotion code and a promotion id, copied from PromotionsRM and reached
 * through OfferPromtionBM.getPromotions.
 */
package app.models.offers;

import app.core.BaseBusinessModel;

public class PromotionsBM extends BaseBusinessModel {
  private final String code;
  private final String promoId;

  public PromotionsBM(String code, String promoId) {
    this.code = code;
    this.promoId = promoId;
  }

  public String getCode() {
    return code;
  }

  public String getPromoId() {
    return promoId;
  }
}
