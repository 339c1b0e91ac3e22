// Stand-in for com.google.android.gms.location.LocationRequest of Play services location (cannot
// work on this host: the API is not available).
package com.google.android.gms.location;

/** How often and how precisely updates are wanted. */
public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = PRIORITY_HIGH_ACCURACY;
    private long interval;
    /** Kept for completeness; the platform's request has no counterpart. */
    private long fastestInterval;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    int priority() {
        return priority;
    }

    /** Wait between updates the platform is asked for. */
    long minTimeMillis() {
        return interval;
    }
}
