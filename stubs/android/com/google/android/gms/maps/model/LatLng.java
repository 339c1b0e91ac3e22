// Stand-in for com.google.android.gms.maps.model.LatLng of Play services maps (cannot work on this
// host: the map is never ready).
package com.google.android.gms.maps.model;

/** A point in degrees: latitude held to [-90, 90], longitude wrapped into [-180, 180). */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        if (longitude >= -180.0 && longitude < 180.0) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }
    }
}
