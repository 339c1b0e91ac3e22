// Stand-in for com.google.android.gms.maps.model.Marker of Play services maps (cannot work on this
// host: the map is never ready).
package com.google.android.gms.maps.model;

/** A marker placed on a map; made by GoogleMap.addMarker. */
public final class Marker {

    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }
}
