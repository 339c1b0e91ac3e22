// Stand-in for com.google.android.gms.maps.model.MarkerOptions of Play services maps (cannot work
// on this host: the map is never ready).
package com.google.android.gms.maps.model;

/** What a marker is to be; GoogleMap.addMarker copies it into a Marker. */
public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
