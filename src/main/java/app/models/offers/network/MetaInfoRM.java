/*
 * Remote model for an offer's metaInfo object, whose only content is a benefits array of
 * BenefitsItemRM.
 */
package app.models.offers.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.offers.MetaInfoBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetaInfoRM extends BaseRemoteModel<MetaInfoBM> {
  @SerializedName("benefits")
  @Expose
  private List<BenefitsItemRM> benefits;

  @NonNull
  @Override
  public MetaInfoBM toBusinessModel() {
    // The benefits list goes through this class's own parseListToBusinessModels, so
    // ModelListConverter does the per-item conversion. If the result is null,
    // MetaInfoBM.getBenefits substitutes an empty list.
    return new MetaInfoBM(parseListToBusinessModels(benefits));
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel,
      RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
    return ModelListConverter.toBusinessModels(this, rmList);
  }
}
