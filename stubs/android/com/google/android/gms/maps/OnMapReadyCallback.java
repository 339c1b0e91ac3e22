// Stand-in for com.google.android.gms.maps.OnMapReadyCallback of Play services maps (cannot work on
// this host: the map is never ready).
package com.google.android.gms.maps;

/** Told when a SupportMapFragment's map can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
