package com.fenvaro.weather.base.ui.map_select_city.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.SwitchClickListener;
import app.click.MarsClickListener;
import city.location.ui.LastLocationListener;
import city.location.ui.LocationAddressResolver;
import city.location.ui.MapReadyCallback;
import display.DensityUtils;
import model.LocationInfo;

/**
 * Map for picking a city: a pin marks the map centre, and whenever the camera comes to rest the
 * centre's address is looked up in the background and shown in a card on top. Tapping the card
 * hands the found place to cityPickedListener; tapping the pin looks the address up again. The
 * view runs its own MapView lifecycle from being attached to being detached.
 */
public class CityLocationMapView extends MapView {

    /** Receives the place the user picked. */
    public interface OnCityPickedListener {
        void onCityPicked(LocationInfo city);
    }

    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor();

    public GoogleMap map;
    public LocationInfo geocodeResult;
    /** Id of the newest address lookup; older lookups drop their results. */
    public int geocodeRequestId;
    public OnCityPickedListener cityPickedListener;
    public final TextView addressView;

    public CityLocationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(null);
        ImageView pin = new ImageView(context);
        pin.setImageResource(android.R.drawable.ic_menu_mylocation);
        pin.setOnClickListener(new SwitchClickListener(this, 5));
        int pinSize = (int) DensityUtils.dpToPx(36);
        addView(pin, new LayoutParams(pinSize, pinSize, Gravity.CENTER));
        addressView = new TextView(context);
        addressView.setBackgroundColor(Color.parseColor("#CC102030"));
        addressView.setTextColor(Color.WHITE);
        int padding = (int) DensityUtils.dpToPx(12);
        addressView.setPadding(padding, padding, padding, padding);
        addressView.setVisibility(GONE);
        addressView.setOnClickListener(new MarsClickListener(this, 7));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.setMargins(padding, padding, padding, padding);
        addView(addressView, params);
        getMapAsync(new MapReadyCallback(this));
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Plain map without the built-in buttons; the pin and card are this view's own. */
    public static void configureMap(CityLocationMapView view) {
        view.map.getUiSettings().setMyLocationButtonEnabled(false);
        view.map.getUiSettings().setMapToolbarEnabled(false);
        view.map.getUiSettings().setZoomControlsEnabled(false);
    }

    /** Starts a lookup of the address at latLng; only the newest lookup is kept. */
    public static void requestAddress(CityLocationMapView view, LatLng latLng) {
        view.geocodeRequestId++;
        GEOCODER.execute(new LocationAddressResolver(view, latLng, view.geocodeRequestId));
    }

    /** The pin: looks the address of the map centre up again. */
    public static void handleClick(CityLocationMapView view) {
        if (view.map != null) {
            requestAddress(view, view.map.getCameraPosition().target);
        }
    }

    /** The card: hands the found place to the listener. */
    public static void searchCity(CityLocationMapView view) {
        if (view.geocodeResult != null && view.cityPickedListener != null) {
            view.cityPickedListener.onCityPicked(view.geocodeResult);
        }
    }

    /**
     * With location permission, shows the device's position on the map; moveToDevice also moves
     * the camera there once the last known location arrives.
     */
    @SuppressLint("MissingPermission")
    public void refreshMyLocation(boolean moveToDevice) {
        if (map == null || !hasLocationPermission(getContext())) {
            return;
        }
        map.setMyLocationEnabled(true);
        if (moveToDevice) {
            LocationServices.getFusedLocationProviderClient(getContext()).getLastLocation()
                    .addOnCompleteListener(new LastLocationListener(this));
        }
    }

    public LocationInfo createGeocodeResult(Address address, LatLng latLng) {
        LocationInfo info = new LocationInfo();
        info.name = address.getLocality() != null ? address.getLocality()
                : address.getSubAdminArea() != null ? address.getSubAdminArea() : address.getAdminArea();
        info.region = address.getAdminArea();
        info.country = address.getCountryName();
        info.countryCode = address.getCountryCode();
        info.latitude = latLng.latitude;
        info.longitude = latLng.longitude;
        return info;
    }

    /** Shows geocodeResult in the card (hidden when there is none); safe to call off the main thread. */
    public void dispatchGeocodeResult() {
        final LocationInfo result = geocodeResult;
        post(() -> {
            addressView.setVisibility(result == null ? GONE : VISIBLE);
            if (result != null) {
                addressView.setText(result.region == null || result.region.equals(result.name)
                        ? result.name : result.name + ", " + result.region);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onStart();
        onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        onPause();
        onStop();
        onDestroy();
        super.onDetachedFromWindow();
    }
}
