/*
 * Price business model made by PriceRM.toBusinessModel. It holds a currency text plus an original
 * amount and a total amount.
 */
package app.models.offers;

import app.core.BaseBusinessModel;

public class PriceBM extends BaseBusinessModel {

  private String currency;
  /**
   * Boxed Double, so either amount may be null when the reply omitted it.
   */
  private Double original;
  private Double total;

  public PriceBM(String currency, Double original, Double total) {
    this.currency = currency;
    this.original = original;
    this.total = total;
  }

  public String getCurrency() {
    return currency;
  }

  public Double getOriginal() {
    return original;
  }

  public Double getTotal() {
    return total;
  }
}
