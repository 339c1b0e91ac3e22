// Stand-in for com.google.android.gms.maps.CameraUpdate of Play services maps (cannot work on this
// host: the map is never ready).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, made by CameraUpdateFactory and applied by GoogleMap.animateCamera. */
public final class CameraUpdate {

    private final CameraPosition position;
    /** True when only target and zoom change. */
    private final boolean keepsBearingAndTilt;

    CameraUpdate(CameraPosition position, boolean keepsBearingAndTilt) {
        this.position = position;
        this.keepsBearingAndTilt = keepsBearingAndTilt;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (!keepsBearingAndTilt) {
            return position;
        }
        return new CameraPosition.Builder()
                .target(position.target)
                .zoom(position.zoom)
                .bearing(current.bearing)
                .tilt(current.tilt)
                .build();
    }
}
