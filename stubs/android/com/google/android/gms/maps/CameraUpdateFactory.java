// Stand-in for com.google.android.gms.maps.CameraUpdateFactory of Play services maps (cannot work
// on this host: the map is never ready).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Makes camera moves. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Centres on the point at the zoom, keeping bearing and tilt. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition.Builder().target(latLng).zoom(zoom).build(), true);
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition, false);
    }
}
