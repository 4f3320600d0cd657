/*
 * Wraps a single LatLng given at construction. There is no setter, so the value is fixed from then
 * on.
 */
package app.models.zone;

import com.google.android.gms.maps.model.LatLng;

public class AddOutOfServiceAreaRequestEvent {
  private LatLng latLng;

  public AddOutOfServiceAreaRequestEvent(LatLng latLng) {
    this.latLng = latLng;
  }

  public LatLng getLatLng() {
    return latLng;
  }
}
