// Stand-in for com.google.android.gms.location.LocationCallback of Play services location (cannot
// work on this host: the API is not available).
package com.google.android.gms.location;

/** Receives the updates asked for with FusedLocationProviderClient.requestLocationUpdates. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
