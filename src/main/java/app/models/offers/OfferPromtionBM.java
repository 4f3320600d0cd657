/*
 * Holds the promotion details attached to a purchased offer, as converted by OfferPromtionRM. It
 * adds no logic of its own.
 */
package app.models.offers;

import app.core.BaseBusinessModel;

public class OfferPromtionBM extends BaseBusinessModel {
  private final PromotionsBM promotions;

  public OfferPromtionBM(PromotionsBM promotions) {
    this.promotions = promotions;
  }

  public PromotionsBM getPromotions() {
    return promotions;
  }
}
