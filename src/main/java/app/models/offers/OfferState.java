/*
 * Lists the offer statuses with their lowercase wire text. OfferBM.isActive matches the ACTIVE
 * text without regard to case.
 */
package app.models.offers;

public enum OfferState {
  ACTIVE("active"),
  EXPIRED("expired"),
  EXHAUSTED("exhausted");

  public final String state;

  OfferState(String status) {
    this.state = status;
  }

  public String getState() {
    return state;
  }
}
