/*
 * Reads the zone_id key of a zone object and copies it into a ZoneIdBM, including a null value.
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

public class ZoneIdRM extends BaseRemoteModel<ZoneIdBM> {
  @SerializedName("zone_id")
  @Expose
  private Integer zoneId;

  @NonNull
  @Override
  public ZoneIdBM toBusinessModel() {
    // No default is applied, so an absent zone_id reaches ZoneIdBM as null, the same result
    // ZoneIdAPIResponse gives for a missing zone.
    return new ZoneIdBM(zoneId);
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
    return ModelListConverter.toBusinessModels(this, list);
  }
}
