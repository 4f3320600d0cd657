// Stand-in for Google Play services Maps' SupportMapFragment: a Fragment whose view is a plain
// drawing of its GoogleMap stand-in (background by map type, polygons, markers as dots, a
// "GoogleWatermark"-tagged label in a RelativeLayout as the real view has), and which hands that
// map to getMapAsync callbacks on the main looper once the view exists.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        RelativeLayout root = new RelativeLayout(context);
        MapCanvas canvas = new MapCanvas(context);
        root.addView(canvas, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView watermark = new TextView(context);
        watermark.setTag("GoogleWatermark");
        watermark.setText("map");
        watermark.setTextColor(Color.DKGRAY);
        watermark.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        root.addView(watermark, params);
        map = new GoogleMap(canvas);
        canvas.map = map;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : pending) deliver(callback);
        pending.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (map != null) deliver(callback);
        else pending.add(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        main.post(() -> {
            if (map != null) callback.onMapReady(map);
            else pending.add(callback);
        });
    }

    private static final class MapCanvas extends View {
        GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapCanvas(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int type = map == null ? GoogleMap.MAP_TYPE_NORMAL : map.getMapType();
            // Every map type other than normal gets one flat dark fill, while the real map draws
            // satellite, terrain or hybrid imagery and draws no tiles for the none type.
            canvas.drawColor(type == GoogleMap.MAP_TYPE_NORMAL ? Color.rgb(232, 238, 224) : Color.rgb(58, 90, 64));
            if (map == null) return;
            CameraPosition camera = map.getCameraPosition();
            float density = getResources().getDisplayMetrics().density;
            for (Polygon polygon : map.getPolygons()) {
                Path path = new Path();
                List<LatLng> points = polygon.getPoints();
                for (int i = 0; i < points.size(); i++) {
                    float[] xy = project(points.get(i), camera, density);
                    if (i == 0) path.moveTo(xy[0], xy[1]);
                    else path.lineTo(xy[0], xy[1]);
                }
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.getFillColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polygon.getStrokeWidth());
                paint.setColor(polygon.getStrokeColor());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            // Each marker is drawn as a fixed red dot and no info window is ever drawn, unlike the
            // real map, which draws the marker's icon at its anchor.
            for (Marker marker : map.getMarkers()) {
                float[] xy = project(marker.getPosition(), camera, density);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(xy[0], xy[1], 9 * density, paint);
                paint.setColor(Color.rgb(211, 47, 47));
                canvas.drawCircle(xy[0], xy[1], 7 * density, paint);
            }
        }

        /**
         * Camera tilt and bearing are ignored, so this view never rotates or tilts the way the
         * real map does when its camera changes.
         */
        private float[] project(LatLng point, CameraPosition camera, float density) {
            double world = 256.0 * density * Math.pow(2, camera.zoom);
            double dx = (point.longitude - camera.target.longitude) / 360.0 * world;
            double dy = (mercator(camera.target.latitude) - mercator(point.latitude)) / (2 * Math.PI) * world;
            return new float[]{(float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy)};
        }

        private static double mercator(double latitude) {
            double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
            return 0.5 * Math.log((1 + sin) / (1 - sin));
        }
    }
}
