/*
 * Gson fills this zone item directly, with no separate remote model, and it hands out null-safe
 * values. from and to fall back to 0, and the raw coordinate pairs become LatLng points.
 */
package app.models.zone;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MicroZoneItemBM {

  @SerializedName("from")
  @Expose
  private Integer from;

  @SerializedName("polygon")
  @Expose
  private List<List<Double>> polygon;

  @SerializedName("to")
  @Expose
  private Integer to;

  @NonNull
  public Integer getFrom() {
    return from == null ? 0 : from;
  }

  @NonNull
  public List<LatLng> getPolygon() {
    // A missing polygon yields an empty list, not null.
    if (polygon == null) {
      return new ArrayList<>(0);
    }

    List<LatLng> latLngList = new ArrayList<>();
    for (List<Double> aPolygon : polygon) {
      // Entries without exactly two numbers are skipped rather than failing the whole polygon.
      if (aPolygon.size() != 2) {
        continue;
      }
      // Index 1 becomes latitude and index 0 becomes longitude, so [10.0, 20.0] becomes
      // LatLng(20.0, 10.0).
      latLngList.add(new LatLng(aPolygon.get(1), aPolygon.get(0)));
    }
    return latLngList;
  }

  @NonNull
  public Integer getTo() {
    return to == null ? 0 : to;
  }
}
