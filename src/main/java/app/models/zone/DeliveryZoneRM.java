/*
 * Reads a delivery zone from snake_case JSON and converts it into a DeliveryZoneBM carrying the
 * region id and its converted region points. Several keys are typed as Object, so Gson accepts
 * whatever JSON value arrives there (string, number, object or null) without a type failure. The
 * nested RegionRM turns each x/y pair into a DeliveryZoneBM.RegionBM.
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

public class DeliveryZoneRM extends BaseRemoteModel<DeliveryZoneBM> {
  @SerializedName("is_deleted")
  @Expose
  private Object isDeleted;

  @SerializedName("first_name")
  @Expose
  private Object firstName;

  @SerializedName("region_id")
  @Expose
  private Integer regionId;

  @SerializedName("fleet_thumb_image")
  @Expose
  private Object fleetThumbImage;

  @SerializedName("username")
  @Expose
  private Object username;

  @SerializedName("fleet_id")
  @Expose
  private Object fleetId;

  @SerializedName("is_active")
  @Expose
  private Integer isActive;

  /**
   * Starts as null and stays null when the region_data key is absent, because Gson then leaves the
   * field untouched.
   */
  @SerializedName("region_data")
  @Expose
  private List<RegionRM> regionData = null;

  @SerializedName("region_name")
  @Expose
  private String regionName;

  @SerializedName("last_updated_at")
  @Expose
  private String lastUpdatedAt;

  @SerializedName("area_id")
  @Expose
  private String areaId;

  @SerializedName("region_description")
  @Expose
  private String regionDescription;

  @NonNull
  @Override
  public DeliveryZoneBM toBusinessModel() {
    // Region points go through this class's parseListToBusinessModels, so each RegionRM becomes a
    // RegionBM via the shared ModelListConverter.
    return new DeliveryZoneBM(regionId, parseListToBusinessModels(regionData));
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
    return ModelListConverter.toBusinessModels(this, list);
  }

  /**
   * Record for one region entry. Gson fills x and y from same-named keys, and toBusinessModel
   * copies them unchanged into a RegionBM.
   */
  public static class RegionRM extends BaseRemoteModel<DeliveryZoneBM.RegionBM> {
    @SerializedName("x")
    @Expose
    private Double x;

    @SerializedName("y")
    @Expose
    private Double y;

    @NonNull
    @Override
    public DeliveryZoneBM.RegionBM toBusinessModel() {
      return new DeliveryZoneBM.RegionBM(x, y);
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
      return ModelListConverter.toBusinessModels(this, list);
    }
  }
}
