/*
 * Shows a map where the user picks a delivery point and hands it back to the order screen. Once
 * location permission is held, it sets up the map, geocoder and fused location client. It centres
 * on the last known fix, or starts periodic updates when there is none, and reverse-geocodes the
 * point into the address label. Tapping the map moves the marker and, when an address is found,
 * replaces the chosen coordinates and label. The confirm click packs coordinates and label into a
 * Location, publishes it through the order fragment's CompleteOrderViewModel and goes back, so
 * setOrderFragment must be called before then.
 */
package com.calvalin.abosamra.ui.fragments.complete_order;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.utils.Constants;
import com.calvalin.abosamra.utils.location.GpsUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

public class LocationFragment extends Fragment implements OnMapReadyCallback {
    private SupportMapFragment mapFragment;
    private MainActivity parentActivity;
    private static final String TAG = "LocationFragment";
    private GoogleMap map;
    private FusedLocationProviderClient mFusedLocationClient;
    private Geocoder geocoder;
    private MarkerOptions markerOptions;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    @BindView(R.id.tvAddress)
    TextView tvCurrentLocation;
    private String currentLocation;
    /**
     * Owner used to reach the order screen's ViewModel. The confirm click needs it to publish the
     * location.
     */
    private CompleteOrderFragment orderFragment;

    public void setOrderFragment(CompleteOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pick_location, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Setup runs here only when fine or coarse permission is already granted. Otherwise this
        // fragment requests permission, and onRequestPermissionsResult repeats the same setup when
        // request code 454 comes back granted.
        if ((ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Constants.LOCATION_REQUEST);
        } else {
            mapFragment.getMapAsync(this);
            markerOptions = new MarkerOptions();
            geocoder = new Geocoder(getContext());
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(parentActivity);
            GpsUtils gpsUtils = new GpsUtils(parentActivity);
            gpsUtils.turnGPSOn(isGPSEnable -> {

            });

            // Asks for high-accuracy fixes about every 10 s, but accepts them as often as every 5
            // s when they are available sooner.
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10 * 1000); // 10 seconds
            locationRequest.setFastestInterval(5 * 1000); // 5 seconds
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    // Each fix in a batch overwrites the chosen coordinates and adds another
                    // marker, so the last fix in the batch is the one that counts.
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            wayLatitude = location.getLatitude();
                            wayLongitude = location.getLongitude();
                            if (map != null)
                                map.addMarker(markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude())));
                        }
                    }
                }
            };
            // Called only after locationRequest and locationCallback exist, because getLocation
            // falls back to them when there is no last known fix.
            getLocation();
        }


        return view;
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        map.setMyLocationEnabled(true);
        // A tap moves the single marker, the coordinates and the label only when the geocoder
        // returns an address. If the lookup fails or finds nothing, all three stay on the previous
        // point, which confirm sends.
        map.setOnMapClickListener(lng -> {
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocation(lng.latitude, lng.longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!(addresses == null || addresses.size() == 0)) {
                currentLocation = addresses.get(0).getAddressLine(0);
                wayLatitude = lng.latitude;
                wayLongitude = lng.longitude;
                tvCurrentLocation.setText(currentLocation);
                // clear removes every marker, including ones from location fixes, so only the
                // tapped point stays marked.
                map.clear();
                map.addMarker(markerOptions.position(lng));
            }
        });
    }

    /**
     * Chosen point. It stays at 0.0, 0.0 until a fix or a geocoded tap sets it, and that pair is
     * what confirm sends if neither happened.
     */
    private double wayLatitude = 0.0;
    private double wayLongitude = 0.0;

    private void getLocation() {
        // The listener is tied to the activity, so it is dropped if the activity stops before the
        // task finishes.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(parentActivity, location -> {
            // Got last known location. In some rare situations this can be null.
            if (location != null) {
                List<Address> addresses = null;
                wayLatitude = location.getLatitude();
                wayLongitude = location.getLongitude();
                // The map may not be ready yet; the point is kept all the same.
                if (map != null) {
                    map.addMarker(markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude())));
                    // This zoom-13 move is followed at once by a second animation to zoom 17, bearing
                    // 90 and tilt 40, which is where the camera ends up.
                    map.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(location.getLatitude(), location.getLongitude()))
                            .zoom(17)
                            .bearing(90)
                            .tilt(40)
                            .build();
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
                try {
                    // Only one match is requested. On an IOException the label keeps its old text,
                    // although the coordinates above are already updated.
                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null) {
                    currentLocation = addresses.get(0).getAddressLine(0);
                    tvCurrentLocation.setText(currentLocation);
                }
            } else {
                // With no last fix, this re-checks permission and starts periodic updates. Their
                // callback sets the coordinates and markers but never geocodes, so the label is
                // not filled on this path.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
            }
        });
    }

    @OnClick(2131361896)
    public void onViewClicked() {
        // Built from the order fragment, the provider returns that fragment's existing ViewModel
        // rather than a new one, so the value reaches the screen that observes it.
        CompleteOrderViewModel orderViewModel = new ViewModelProvider(orderFragment).get(CompleteOrderViewModel.class);
        Location location = new Location("");
        location.setLatitude(wayLatitude);
        location.setLongitude(wayLongitude);
        // The provider field carries the label text, trimmed of surrounding spaces, as the chosen
        // address.
        location.setProvider(tvCurrentLocation.getText().toString().trim());
        orderViewModel.setLocation(location);
        // Publishing before going back means the value is already set when the order screen shows
        // again.
        parentActivity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Updates started for want of a last fix stop with the screen.
        if (locationCallback != null)
            mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either result, fine or coarse location, is enough. Matching 454 ties this to the request
        // made in onCreateView.
        if (requestCode == Constants.LOCATION_REQUEST && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            mapFragment.getMapAsync(this);
            geocoder = new Geocoder(getContext());
            markerOptions = new MarkerOptions();
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(parentActivity);
            GpsUtils gpsUtils = new GpsUtils(parentActivity);
            gpsUtils.turnGPSOn(isGPSEnable -> {

            });

            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10 * 1000); // 10 seconds
            locationRequest.setFastestInterval(5 * 1000); // 5 seconds
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            wayLatitude = location.getLatitude();
                            wayLongitude = location.getLongitude();
                            if (map != null)
                                map.addMarker(markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude())));
                        }
                    }
                }
            };
            getLocation();
        }
    }
}
