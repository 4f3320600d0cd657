/*
 * Unwraps the zone object held under the response's "zone" key into a ZoneIdBM.
 */
package app.models.zone;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneIdAPIResponse extends BaseRemoteModel<ZoneIdBM> {

  @SerializedName("zone")
  @Expose
  private ZoneIdRM zone;

  @NonNull
  @Override
  public ZoneIdBM toBusinessModel() {
    // A missing zone object still yields a ZoneIdBM, with a null id, so callers must check
    // getZoneId rather than the model itself.
    return zone == null ? new ZoneIdBM(null) : zone.toBusinessModel();
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
    return ModelListConverter.toBusinessModels(this, list);
  }
}
