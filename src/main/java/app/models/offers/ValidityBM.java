/*
 * Validity window of an offer, built from the reply's validity object. Note that the constructor
 * takes end before start.
 */
package app.models.offers;

import app.core.BaseBusinessModel;

public class ValidityBM extends BaseBusinessModel {
  private Long end;
  private Long start;

  public ValidityBM(Long end, Long start) {
    this.end = end;
    this.start = start;
  }

  public Long getEnd() {
    return end;
  }

  public Long getStart() {
    return start;
  }
}
