/*
 * Business model for one purchased offer, built by PuchasedOfferRM and listed as a non-header
 * PurchasedOfferListItem. It bundles the instrument, the offer bought, the promotion wrapper, a
 * status, a price, and creation and expiry timestamps. isExpired is the only mutable field. It is
 * not filled from the reply and stays null until setExpired is called.
 */
package app.models.offers;

import app.core.BaseBusinessModel;
import app.core.date.DateUtils2;

import java.util.Date;

public class PuchasedOfferBM extends BaseBusinessModel implements PurchasedOfferListItem {
  private Boolean isExpired;
  private final String id;
  private final InstrumentBM instrument;
  private final OfferBM deal;
  private final OfferPromtionBM offers;
  private final String status;
  private final PriceBM price;
  /**
   * Treated as seconds since the epoch: getPurchaseDate multiplies it by 1000 before it builds a
   * Date.
   */
  private final Long createdAt;
  private final Long expiry;

  public PuchasedOfferBM(String id, InstrumentBM instrument, OfferBM deal, OfferPromtionBM offers, String status,
                         PriceBM price, Long createdAt, Long expiry) {
    this.id = id;
    this.instrument = instrument;
    this.deal = deal;
    this.offers = offers;
    this.status = status;
    this.price = price;
    this.createdAt = createdAt;
    this.expiry = expiry;
  }

  public Long getCreatedAt() {
    return createdAt;
  }

  public OfferBM getDeal() {
    return deal;
  }

  public Long getExpiry() {
    return expiry;
  }

  public String getId() {
    return id;
  }

  public InstrumentBM getInstrument() {
    return instrument;
  }

  public OfferPromtionBM getOffers() {
    return offers;
  }

  public PriceBM getPrice() {
    return price;
  }

  @Override
  public String getPurchaseDate() {
    // Date takes milliseconds, hence the factor of 1000. For example, a createdAt of 90 becomes
    // 90000 ms before DateUtils2 formats it with the given pattern.
    return DateUtils2.getInstance().formatDate(new Date(createdAt * 1000), "dd'th of' MMMM yyyy");
  }

  public String getStatus() {
    return status;
  }

  public Boolean isExpired() {
    // Boxed, so callers get null rather than false before setExpired runs.
    return isExpired;
  }

  @Override
  public boolean isHeader() {
    return false;
  }

  public void setExpired(Boolean expired) {
    isExpired = expired;
  }
}
