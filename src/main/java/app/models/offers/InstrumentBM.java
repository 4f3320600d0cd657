/*
 * Immutable business model for a payment instrument, built by InstrumentRM.toBusinessModel. Every
 * value is passed through unchanged, and that includes a properties object that may be null.
 */
package app.models.offers;

import app.core.BaseBusinessModel;

public class InstrumentBM extends BaseBusinessModel {
  private final String id;
  private final String type;
  private final Boolean isDeleted;
  private final PropertiesBM properties;

  public InstrumentBM(String id, String type, Boolean isDeleted, PropertiesBM properties) {
    this.id = id;
    this.type = type;
    this.isDeleted = isDeleted;
    this.properties = properties;
  }

  /**
   * Returns the boxed flag as stored, so it is null when the reply had no isDeleted key.
   */
  public Boolean getDeleted() {
    return isDeleted;
  }

  public String getId() {
    return id;
  }

  public PropertiesBM getProperties() {
    return properties;
  }

  public String getType() {
    return type;
  }
}
