/*
 * Immutable property values of an instrument, built by PropertiesRM from snake_case JSON keys and
 * returned by InstrumentBM.getProperties. Each value is stored exactly as parsed, with no checks
 * or formatting.
 */
package app.models.offers;

import app.core.BaseBusinessModel;

public class PropertiesBM extends BaseBusinessModel {
  private final String scheme;
  private final String lastFour;
  /**
   * Integer rather than int, so a missing expiry month or year stays null instead of becoming 0.
   */
  private final Integer expiringMonth;
  private final Integer expiringYear;
  private final String bin;
  private final String issuer;

  public PropertiesBM(String scheme, String lastFour, Integer expiringMonth, Integer expiringYear, String bin,
      String issuer) {
    this.scheme = scheme;
    this.lastFour = lastFour;
    this.expiringMonth = expiringMonth;
    this.expiringYear = expiringYear;
    this.bin = bin;
    this.issuer = issuer;
  }

  public String getBin() {
    return bin;
  }

  public Integer getExpiringMonth() {
    return expiringMonth;
  }

  public Integer getExpiringYear() {
    return expiringYear;
  }

  public String getIssuer() {
    return issuer;
  }

  public String getLastFour() {
    return lastFour;
  }

  public String getScheme() {
    return scheme;
  }
}
