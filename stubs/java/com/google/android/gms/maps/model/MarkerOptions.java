// Stand-in for Google Play services Maps' MarkerOptions: the settings a marker is added with.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    String title;
    String snippet;
    boolean flat;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
