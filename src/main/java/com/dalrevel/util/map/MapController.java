/*
 * Wraps a GoogleMap obtained asynchronously from a SupportMapFragment and forwards its click,
 * marker and camera events to one MapEventListener. attach must be called first, and map stays
 * null until onMapReady binds the listeners. Only zoomToDefault and applyUiSettings allow for a
 * missing map; the other methods that use it need onMapReady to have run. zoomToDefault and
 * moveToDefaultZoom share a flag that replays a zoom requested too early.
 */
package com.dalrevel.util.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapController implements OnMapReadyCallback {

    private MapEventListener listener;
    private GoogleMap map;
    /**
     * Set when zoomToDefault is called before the map exists; only moveToDefaultZoom clears and
     * replays it.
     */
    private boolean pendingZoomToDefault = false;

    public void attach(@NonNull MapEventListener listener, @NonNull SupportMapFragment fragment) {
        this.listener = listener;
        fragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.map = googleMap;
        // The listener runs first, so any click, marker, camera-move-start or camera-idle listener
        // it sets on the map is replaced by bindMapListeners right after.
        listener.onMapReady(googleMap);
        bindMapListeners();
    }

    // ─── Listener Setup ───────────────────────────────────────────────────────

    private void bindMapListeners() {
        map.setOnMapClickListener(this::handleMapClick);
        map.setOnMarkerClickListener(this::handleMarkerClick);
        // The screens read the move's reason (1, a user's gesture) in onZoomChanged.
        map.setOnCameraMoveStartedListener(reason -> {
            handleZoomChange(reason);
            handleCameraMoveStarted();
        });
        map.setOnCameraIdleListener(this::handleCameraIdle);
    }

    private void handleCameraMoveStarted() {
        listener.onCameraMoveStarted();
    }

    private void handleCameraIdle() {
        // Camera idle is reported through onMyLocationButtonClick; nothing else here calls that
        // method.
        listener.onMyLocationButtonClick();
    }

    private void handleZoomChange(int zoomLevel) {
        listener.onZoomChanged(zoomLevel);
    }

    private boolean handleMarkerClick(Marker marker) {
        // The listener's return value goes to the map: true consumes the click, false lets the
        // default info window and camera centring run.
        return listener.onMarkerClick(marker);
    }

    private void handleMapClick(LatLng latLng) {
        listener.onMapClick(latLng);
    }

    // ─── Marker Methods ───────────────────────────────────────────────────────

    public Marker addMarker(Context context, double latitude, double longitude, String title, String id, @DrawableRes int iconResId) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(latitude, longitude));
        options.anchor(0.5f, 1.0f);                        // anchor: bottom-center
        options.title(title);                            // title shown on tap
        options.snippet("");                            // snippet (empty)
        options.flat(false);                            // flat (false = always faces camera)
        options.icon(createMarkerIcon(context, iconResId));
        // Needs onMapReady to have run, since map is used here.
        Marker marker = map.addMarker(options);

        // The caller's id is stored as the tag so a click handler can tell which item a Marker
        // belongs to.
        marker.setTag(id);

        return marker;
    }

    @Nullable
    private BitmapDescriptor createMarkerIcon(Context context, @DrawableRes int iconResId) {
        // A drawable that cannot be loaded yields null, which is passed straight to options.icon.
        Drawable drawable = ContextCompat.getDrawable(context, iconResId);
        if (drawable == null) return null;

        // The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap, keeping
        // transparency around the icon shape.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    // ─── Camera & UI ──────────────────────────────────────────────────────────

    public void zoomToDefault() {
        // When called too early the request is only remembered; nothing moves until
        // moveToDefaultZoom runs.
        if (map == null) {
            pendingZoomToDefault = true;
            return;
        }

        LatLng target = new LatLng(25.204196, 55.262796);

        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(target);
        // Zoom 18 is close street level; moveCamera jumps without animation.
        builder.zoom(18);

        CameraPosition cameraPosition = builder.build();

        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void moveToDefaultZoom() {
        LatLng target = new LatLng(25.204196, 55.262796);

        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(target);
        builder.zoom(7);

        CameraPosition cameraPosition = builder.build();

        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // After the zoom 7 view, an earlier deferred zoomToDefault is replayed, ending at zoom 18
        // on the same target.
        if (pendingZoomToDefault) {
            pendingZoomToDefault = false;
            zoomToDefault();
        }
    }

    public void moveToPlace(Context context, int placeId) {
        // Applies the map style JSON held in raw resource placeId; the camera does not move.
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, placeId));
    }

    public void setZoomControlsEnabled(@NonNull Boolean enabled) {
        map.getUiSettings().setZoomControlsEnabled(enabled);
    }

    public void setMyLocationEnabled(Context context, Boolean enabled) {
        // Both fine and coarse location must be granted, otherwise the call returns silently; a
        // null enabled counts as true.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(enabled != null ? enabled : true);
    }

    public void applyUiSettings(Context context, @NonNull Boolean enableMyLocationButton,
                                @NonNull Boolean enableCompass, @NonNull Boolean enableZoomControls) {
        // Returns quietly when the map is not ready; the compass and zoom settings are applied
        // even without location permission.
        if (map == null) return;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.getUiSettings().setMyLocationButtonEnabled(enableMyLocationButton);
        }
        map.getUiSettings().setCompassEnabled(enableCompass);
        map.getUiSettings().setZoomControlsEnabled(enableZoomControls);
    }
}
