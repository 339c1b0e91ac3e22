/*
 * Checks whether the device's GPS provider is on and, when it is off, sends the user to the
 * system's location settings screen to turn it on. The current state is reported to the listener
 * right away; a change made in the settings screen is picked up by the next check.
 */
package com.calvalin.abosamra.utils.location;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsUtils {

    private final Activity activity;
    private final LocationManager locationManager;

    public GpsUtils(Activity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Reports the GPS state to the listener (may be null). When GPS is off, the location settings
     * screen is opened so the user can turn it on.
     */
    public void turnGPSOn(OnGpsListener onGpsListener) {
        boolean isGPSEnable = isGpsEnabled();
        if (!isGPSEnable) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No settings screen on this device: the state is still reported below.
            }
        }
        if (onGpsListener != null) {
            onGpsListener.gpsStatus(isGPSEnable);
        }
    }

    private boolean isGpsEnabled() {
        if (locationManager == null) {
            return false;
        }
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (IllegalArgumentException e) {
            // Thrown on devices that have no GPS provider at all.
            return false;
        }
    }

    /**
     * Receives whether GPS is on at the moment of the check.
     */
    public interface OnGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }
}
