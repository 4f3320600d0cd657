/*
 * Gson-filled remote model for one benefit, read from its description and tag keys and converted
 * into a BenefitsItemBM. MetaInfoRM turns its benefits array into business models through these
 * conversions.
 */
package app.models.offers.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.offers.BenefitsItemBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BenefitsItemRM extends BaseRemoteModel<BenefitsItemBM> {
  @SerializedName("description")
  @Expose
  private String description;
  @SerializedName("tag")
  @Expose
  private String tag;

  @NonNull
  @Override
  public BenefitsItemBM toBusinessModel() {
    return new BenefitsItemBM(description, tag);
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel,
      RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
    // Delegates to the shared ModelListConverter helper, passing this. Every class here that
    // extends BaseRemoteModel has this same one-line body.
    return ModelListConverter.toBusinessModels(this, rmList);
  }
}
