// Stand-in for com.google.android.gms.location.LocationServices of Play services location (cannot
// work on this host: the API is not available).
package com.google.android.gms.location;

import android.app.Activity;

/** Entry point: gives a location client backed by the platform's LocationManager. */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
