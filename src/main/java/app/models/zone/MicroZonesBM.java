/*
 * Gson target for the "zones" array. getZones returns the stored list as is, which is null when
 * the key is absent.
 */
package app.models.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MicroZonesBM {

  @SerializedName("zones")
  @Expose
  private List<MicroZoneItemBM> zones;


  public List<MicroZoneItemBM> getZones() {
    return zones;
  }
}
