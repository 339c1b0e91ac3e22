// Stand-in for com.google.android.gms.maps.GoogleMap of Play services maps (cannot work on this
// host: the map is never ready).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map without tiles: it keeps its markers and camera, moves the camera at once when asked to
 * animate, and reports a tap as the point under it. Points and pixels are related as on a Web
 * Mercator map whose world is 256 px * 2^zoom wide, centred on the camera target and turned by the
 * camera bearing (tilt is not drawn, so it is left out).
 */
public class GoogleMap {

    /** Told the point of each tap on the map. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private static final double TILE_SIZE = 256.0;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** Keeps the Mercator y finite near the poles. */
    private static final double MAX_SIN_LATITUDE = 0.9999;

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(MIN_ZOOM).build();
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;

    GoogleMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    /** Moves the camera at once (there is nothing to animate). */
    public void animateCamera(CameraUpdate update) {
        CameraPosition moved = update.applyTo(camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, moved.zoom));
        camera = new CameraPosition.Builder()
                .target(moved.target)
                .zoom(zoom)
                .bearing(moved.bearing)
                .tilt(moved.tilt)
                .build();
    }

    /** A tap at (x, y) on a view of the given size: reported to the click listener. */
    void onTap(float x, float y, int width, int height) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(pointAt(x, y, width, height));
        }
    }

    private LatLng pointAt(float x, float y, int width, int height) {
        double worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        double centreX = (camera.target.longitude + 180.0) / 360.0 * worldSize;
        double sinLatitude = Math.sin(Math.toRadians(camera.target.latitude));
        sinLatitude = Math.max(-MAX_SIN_LATITUDE, Math.min(MAX_SIN_LATITUDE, sinLatitude));
        double centreY = (0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * worldSize;

        // Screen offset from the view centre, turned so that screen-up points along the bearing.
        double dx = x - width / 2.0;
        double dy = y - height / 2.0;
        double bearing = Math.toRadians(camera.bearing);
        double worldX = centreX + dx * Math.cos(bearing) - dy * Math.sin(bearing);
        double worldY = centreY + dx * Math.sin(bearing) + dy * Math.cos(bearing);
        worldY = Math.max(0, Math.min(worldSize, worldY));

        double longitude = worldX / worldSize * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / worldSize))));
        return new LatLng(latitude, longitude);
    }
}
