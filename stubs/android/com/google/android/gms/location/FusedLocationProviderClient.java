// Stand-in for com.google.android.gms.location.FusedLocationProviderClient of Play services
// location (cannot work on this host: the API is not available).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Location client over the platform's LocationManager: the last known fix of the GPS provider, else
 * of the network provider; updates from the GPS provider for high accuracy (the network provider
 * otherwise, or when the wanted one does not exist). Without location permission the tasks fail
 * with the SecurityException.
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Completes with the last known fix, or null when there is none. */
    public Task<Location> getLastLocation() {
        try {
            Location location = lastKnown(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = lastKnown(LocationManager.NETWORK_PROVIDER);
            }
            return Tasks.forResult(location);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    private Location lastKnown(String provider) {
        if (locationManager == null || !locationManager.getAllProviders().contains(provider)) {
            return null;
        }
        return locationManager.getLastKnownLocation(provider);
    }

    /**
     * Sends each fix to the callback, on the looper given (the calling thread's when null, the main
     * thread's when that has none). Asking again with the same callback replaces the earlier request.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        if (locationManager == null) {
            return Tasks.forException(new IllegalStateException("No LocationManager"));
        }
        String provider = provider(request.priority());
        if (provider == null) {
            return Tasks.forException(new IllegalStateException("No location provider"));
        }
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                List<Location> locations = Collections.singletonList(location);
                callback.onLocationResult(new LocationResult(locations));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            removeListener(callback);
            locationManager.requestLocationUpdates(provider, request.minTimeMillis(), 0f, listener, looper);
            listeners.put(callback, listener);
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Stops the updates asked for with this callback. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListener(callback);
        return Tasks.forResult(null);
    }

    private void removeListener(LocationCallback callback) {
        LocationListener old = listeners.remove(callback);
        if (old != null) {
            locationManager.removeUpdates(old);
        }
    }

    private String provider(int priority) {
        List<String> providers = locationManager.getAllProviders();
        String wanted = priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (providers.contains(wanted)) {
            return wanted;
        }
        for (String other : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (providers.contains(other)) {
                return other;
            }
        }
        return null;
    }
}
