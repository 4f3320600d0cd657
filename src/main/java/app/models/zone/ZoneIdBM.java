/*
 * Holds a zone id fixed at construction. The id is null when the response had no zone object or no
 * zone_id.
 */
package app.models.zone;

import androidx.annotation.Nullable;

import app.core.BaseBusinessModel;

public class ZoneIdBM  extends BaseBusinessModel {

  @Nullable
  private final Integer zoneId;

  public ZoneIdBM(@Nullable Integer zoneId) {
    this.zoneId = zoneId;
  }

  @Nullable
  public Integer getZoneId() {
    return zoneId;
  }
}
