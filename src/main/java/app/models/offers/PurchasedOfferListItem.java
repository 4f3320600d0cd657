/*
 * Shared type for purchased-offer list rows. isHeader tells header rows apart from purchase rows.
 */
package app.models.offers;

public interface PurchasedOfferListItem {
  String getPurchaseDate();

  boolean isHeader();
}
