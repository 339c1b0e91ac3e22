// Stand-in for com.google.android.gms.maps.SupportMapFragment of Play services maps (cannot work on
// this host: the map is never ready).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment holding a map without tiles: its view is a plain light surface. The map is ready once
 * the view exists; getMapAsync then answers at once (callbacks asked for earlier are answered in
 * onViewCreated). A tap on the surface is passed to the map, which reports the point under it.
 * Declared in layouts as <fragment android:name="com.google.android.gms.maps.SupportMapFragment">.
 */
public class SupportMapFragment extends Fragment {

    private static final int SURFACE_COLOR = 0xFFE8EAED;

    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapSurface(inflater.getContext(), map);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) {
            callback.onMapReady(map);
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            callback.onMapReady(map);
        } else {
            waiting.add(callback);
        }
    }

    /** The map's view: a solid surface that turns taps into map clicks. */
    private static final class MapSurface extends View {
        private final GoogleMap map;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean tapping;

        MapSurface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setBackgroundColor(SURFACE_COLOR);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    tapping = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                        tapping = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (tapping) {
                        tapping = false;
                        performClick();
                        map.onTap(event.getX(), event.getY(), getWidth(), getHeight());
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    tapping = false;
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
