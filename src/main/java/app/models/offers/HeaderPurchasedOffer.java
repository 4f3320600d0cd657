/*
 * Stands for a section header row in a purchased-offer list: it carries only a name, reports
 * itself as a header and takes its purchase date from the shared default.
 */
package app.models.offers;

public class HeaderPurchasedOffer implements PurchasedOfferListItem {
  private String name;

  public HeaderPurchasedOffer(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String getPurchaseDate() {
    return PurchasedOfferListItemDefaults.$default$getPurchaseDate(this);
  }

  @Override
  public boolean isHeader() {
    return true;
  }
}
