/*
 * Remote model that Gson fills from an instrument object, which toBusinessModel turns into an
 * InstrumentBM. Its nested properties object is itself a remote model and is converted in the same
 * call.
 */
package app.models.offers.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.offers.InstrumentBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstrumentRM extends BaseRemoteModel<InstrumentBM> {
  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("type")
  @Expose
  private String type;
  @SerializedName("isDeleted")
  @Expose
  private Boolean isDeleted;
  @SerializedName("properties")
  @Expose
  private PropertiesRM properties;

  @NonNull
  @Override
  public InstrumentBM toBusinessModel() {
    // Converts properties only when present. A missing properties object gives an InstrumentBM
    // whose getProperties returns null.
    return new InstrumentBM(id, type, isDeleted, properties == null ? null : properties.toBusinessModel());
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel,
      RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
    return ModelListConverter.toBusinessModels(this, rmList);
  }
}
