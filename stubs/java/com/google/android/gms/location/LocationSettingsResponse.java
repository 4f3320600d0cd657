// Stand-in for Google Play services Location's LocationSettingsResponse: the settings are met.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
