/*
 * Wraps an offer's list of benefits as produced by MetaInfoRM.toBusinessModel.
 */
package app.models.offers;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

import java.util.ArrayList;
import java.util.List;

public class MetaInfoBM extends BaseBusinessModel {
  private final List<BenefitsItemBM> benefits;

  public MetaInfoBM(List<BenefitsItemBM> benefits) {
    this.benefits = benefits;
  }

  @NonNull
  public List<BenefitsItemBM> getBenefits() {
    // A null list yields a new empty list on each call, so items added to that list are not kept.
    return benefits == null ? new ArrayList<>(0) : benefits;
  }
}
