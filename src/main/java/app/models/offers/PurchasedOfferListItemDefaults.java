/*
 * Supplies the fallback purchase date for list rows. It always returns an empty string and ignores
 * the item.
 */
package app.models.offers;

public final class PurchasedOfferListItemDefaults {

  public static String $default$getPurchaseDate(PurchasedOfferListItem item) {
    return "";
  }
}
