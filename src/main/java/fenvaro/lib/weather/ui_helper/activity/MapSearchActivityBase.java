/*
 * Lets the user pick a place by panning a Google Map: once the camera has been still for 500 ms,
 * the center point is reverse-geocoded on a background executor and the city name is shown, which
 * enables a search button whose action subclasses supply through onSearchClick. Camera moves flow
 * through mapMoveListener to searchRunnable, which starts a LocationRunnable. That runnable posts
 * an AddressResult back to the main thread through a weakly held GeocodeListener, and the listener
 * stores it in selectedLocation. Each new lookup flags the previous task as cancelled so that late
 * results are dropped. A location button asks for coarse permission, checks the network provider
 * and requests one fix, which recenters the map and so triggers a new lookup.
 */
package fenvaro.lib.weather.ui_helper.activity;

import data.WeatherData;
import androidx.core.app.ActivityCompat;
import zd.AppSettings;
import repository.CityRepository;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import weather.forecast.storm.radar.R;

public abstract class MapSearchActivityBase extends AppCompatActivity {
    private static final String TAG = "MapSearchActivityBase";

    /**
     * Set only by geocodeCallback and reset to null at the start of every lookup, so onSearchClick
     * is reached only with the result for the current camera center.
     */
    public AddressResult selectedLocation;

    public AppCompatTextView cityNameText;
    public AppCompatTextView searchButton;
    public _GmsMapView mapView;
    /**
     * Null until getMapAsync delivers the map; the camera listener that drives searchRunnable is
     * attached only after it is set, and the location button checks it before asking for a fix.
     */
    public GoogleMap mapController;

    // 后台任务引用，用于管理和取消任务
    public LocationRunnable locationTask;

    /**
     * Called from the search button only while selectedLocation is non-null; subclasses read
     * selectedLocation to act on the chosen place.
     */
    public abstract void onSearchClick();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The layout draws behind the status bar, and the bar is made transparent so the map fills
        // the whole screen.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout._base_activity_search_city_map);

        cityNameText = findViewById(R.id.base_google_map_tv_city_name);
        searchButton = findViewById(R.id.base_google_map_btn_search);
        searchButton.setOnClickListener(v -> {
            if (AppSettings.isFastClick()) return;
            if (selectedLocation != null) {
                onSearchClick();
            }
        });

        // Starts disabled because no address is known until the first lookup resolves.
        searchButton.setEnabled(false);

        mapView = findViewById(R.id.base_google_map_GmsMapView);
        mapView.lifecycle.bindLifecycle(this);
        // The map arrives asynchronously; every listener that uses mapController is wired inside
        // this callback so that none can fire before the map exists.
        mapView.mapView.getMapAsync(mapController -> {
            MapSearchActivityBase.this.mapController = mapController;

            // The overlay progress bar stays visible until the map tiles finish loading.
            mapController.setOnMapLoadedCallback(() -> mapView.progressBar.setVisibility(View.GONE));

            mapController.setOnCameraMoveListener(mapMoveListener);

            mapController.getUiSettings().setZoomControlsEnabled(true);
            mapController.getUiSettings().setMyLocationButtonEnabled(false);

            WeatherData primaryData = getWeatherPrimaryLocation();
            if (primaryData != null) {
                // Centers on the stored city at zoom 9; with no stored cities the map keeps its
                // default camera.
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(primaryData.location.latitude, primaryData.location.longitude), 9f);
                mapController.moveCamera(update);
            }
        });

        findViewById(R.id.base_google_map_btn_location).setOnClickListener(v -> {
            if (AppSettings.isFastClick()) return;
            // Without the map a fix could not move the camera, so the button does nothing until
            // the map is ready.
            if (mapController == null) return;
            requestLocation();
        });
    }

    // 优先返回标记为主城市的数据，否则返回列表中的第一个
    private WeatherData getWeatherPrimaryLocation() {
        ArrayList<WeatherData> list = CityRepository.getAll();
        // An empty repository yields null, and onCreate then skips the initial camera move.
        if (list.isEmpty()) {
            return null;
        }
        for (WeatherData data : list) {
            if (data.location.isLocation) {
                return data;
            }
        }
        return list.get(0);
    }

    /**
     * Receives the single network fix asked for by requestLocation; animating the camera fires
     * onCameraMove, so the new center is geocoded through the usual debounce.
     */
    public final LocationListener locationListener = new LocationListener() {
        @SuppressLint("MissingPermission")
        @Override
        public final void onLocationChanged(@NonNull Location location) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 9f);
            mapController.animateCamera(update);
        }
    };

    public final GoogleMap.OnCameraMoveListener mapMoveListener = new GoogleMap.OnCameraMoveListener() {
        @Override
        public final void onCameraMove() {
            // Debounce: each move cancels the pending search and reposts it, so a lookup runs only
            // after 500 ms without movement; a drag that reports a move every 16 ms yields a
            // single lookup, 500 ms after the last report.
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 500);
        }
    };

    /**
     * Bound to the main looper so searchRunnable runs on the UI thread, where it may touch views
     * and mapController.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable searchRunnable = new Runnable() {
        @Override
        public final void run() {
            // The older task may still be geocoding; the flag is read on the main thread just
            // before delivery, so its result is dropped even if the geocoding has already
            // finished.
            if (locationTask != null) {
                locationTask.cancelled = true; // 设置取消标记
            }
            // Clearing the selection and disabling the button stops a search with the previous
            // center while the new one resolves.
            selectedLocation = null;
            searchButton.setEnabled(false);

            LatLng target = mapController.getCameraPosition().target;
            // The application context is passed so the background task holds no reference to this
            // activity.
            LocationRunnable task = new LocationRunnable(getApplicationContext(), target, geocodeCallback);
            AppSettings.executor.execute(task);
            // Kept so that the next search can flag this task as cancelled.
            locationTask = task;

            cityNameText.setText(R.string.Accu_Loading);
        }
    };

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            // Does nothing while the map is not created yet.
            mapView.mapView.onLowMemory();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending single fix so it no longer references this activity or its map.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    public static final int ZERO = 0;

    // 静态内部类，不持有外部 Activity 引用
    public static final class LocationRunnable implements Runnable {
        public final Context context;
        public final LatLng latLng;
        /**
         * Held weakly so a lookup still running after the screen is gone does not keep the
         * callback, and through it the activity, alive; a cleared reference means the result is
         * not delivered.
         */
        public final WeakReference<GeocodeListener> listenerRef;
        /**
         * Written and read only on the main thread: searchRunnable sets it, and the posted
         * delivery runnable checks it.
         */
        public boolean cancelled = false; // 任务取消标记

        public LocationRunnable(Context context, LatLng latLng, GeocodeListener listener) {
            this.context = context;
            this.latLng = latLng;
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final void run() {
            final ArrayList<String> tmpCityList = new ArrayList<>();
            String city_temp = null, region_temp = null, country_temp = null, countryCode_temp = null;

            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // Asks for at most 5 candidate addresses; an IOException, for example with no
                // network, skips all parsing, and the result then carries only the coordinate with
                // every name null.
                List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 5);
                if (addressList != null && !addressList.isEmpty()) {

                    // Logs every field of each candidate for debugging; nothing from this loop
                    // feeds the result.
                    for (Address mAddress : addressList) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(1).append(mAddress.getCountryCode()).append(", ")
                                .append(2).append(mAddress.getCountryName()).append(", ")
                                .append(3).append(mAddress.getAdminArea()).append(", ")
                                .append(4).append(mAddress.getSubAdminArea()).append(", ")
                                .append(5).append(mAddress.getLocality()).append(", ")
                                .append(6).append(mAddress.getSubLocality()).append(", ")
                                .append(7).append(mAddress.getThoroughfare()).append(", ")
                                .append(8).append(mAddress.getSubThoroughfare()).append(", ")
                                .append(9).append(mAddress.getFeatureName());
                        Log.d(TAG, "SearchCityMapActivity.LocationRunnable: address=" + sb);
                    }

                    // countryCode_temp
                    for (Address address : addressList) {
                        if (address == null) continue;
                        String name = address.getCountryCode();
                        if (TextUtils.isEmpty(name)) continue;
                        // The first non-empty value wins and later candidates never overwrite it,
                        // so candidate order decides; codes [null, "FR", "DE"] give "FR". Country
                        // and region below follow the same rule.
                        if (null == countryCode_temp) {
                            countryCode_temp = name;
                        }
                    }

                    // country_temp
                    for (Address address : addressList) {
                        if (address == null) continue;
                        String name = address.getCountryName();
                        if (TextUtils.isEmpty(name)) continue;
                        if (null == country_temp) {
                            country_temp = name;
                        }
                    }

                    // region_temp
                    for (Address address : addressList) {
                        if (address == null) continue;
                        String name = address.getAdminArea();
                        if (TextUtils.isEmpty(name)) continue;
                        if (null == region_temp) {
                            region_temp = name;
                        }
                    }

                    // featureName
                    for (Address address : addressList) {
                        if (address == null) continue;
                        String name = address.getFeatureName();
                        if (TextUtils.isEmpty(name)) continue;
                        // Feature names must pass the stricter 4-character rule of
                        // isValidPlaceName, and names already collected are skipped.
                        if (!tmpCityList.contains(name) && isValidPlaceName(name, true)) {
                            tmpCityList.add(name);
                            Log.d(TAG, "SearchCityMapActivity.LocationRunnable: featureName=" + name);
                        }
                    }

                    // Thoroughfare
                    for (Address address : addressList) {
                        if (address == null) continue;
                        String name = address.getThoroughfare();
                        if (TextUtils.isEmpty(name)) continue;
                        // Thoroughfares, like the sub-locality, locality and sub-admin names
                        // below, need only 2 counted characters.
                        if (!tmpCityList.contains(name) && isValidPlaceName(name, false)) {
                            tmpCityList.add(name);
                            Log.d(TAG, "SearchCityMapActivity.LocationRunnable: thoroughfare=" + name);
                        }
                    }

                    // locality & subLocality & subAdminArea & cityNameTmp
                    String cityNameTmp = null;
                    for (Address address : addressList) {
                        if (address == null) continue;
                        String name = address.getSubLocality();
                        if (TextUtils.isEmpty(name)) continue;
                        if (!tmpCityList.contains(name) && isValidPlaceName(name, false)) {
                            tmpCityList.add(name);
                            if (null == cityNameTmp) {
                                cityNameTmp = name;
                            }
                            Log.d(TAG, "SearchCityMapActivity.LocationRunnable: subLocality=" + name);
                        }
                    }

                    for (Address address : addressList) {
                        if (address == null) continue;
                        String name = address.getLocality();
                        if (TextUtils.isEmpty(name)) continue;
                        if (!tmpCityList.contains(name) && isValidPlaceName(name, false)) {
                            tmpCityList.add(name);
                            if (null == cityNameTmp) {
                                cityNameTmp = name;
                            }
                            Log.d(TAG, "SearchCityMapActivity.LocationRunnable: locality=" + name);
                        }
                        // city_temp takes the first non-empty locality even when isValidPlaceName
                        // rejects it, so a locality such as "12-3" can still become the city.
                        if (null == city_temp && !TextUtils.isEmpty(name)) {
                            city_temp = name;
                        }
                    }

                    for (Address address : addressList) {
                        if (address == null) continue;
                        String name = address.getSubAdminArea();
                        if (TextUtils.isEmpty(name)) continue;
                        if (!tmpCityList.contains(name) && isValidPlaceName(name, false)) {
                            tmpCityList.add(name);
                            if (null == cityNameTmp) {
                                cityNameTmp = name;
                            }
                            Log.d(TAG, "SearchCityMapActivity.LocationRunnable: getSubAdminArea=" + name);
                        }
                        // The sub-admin area fills city_temp only when no candidate had a
                        // locality, because the locality loop runs first.
                        if (null == city_temp && !TextUtils.isEmpty(name)) {
                            city_temp = name;
                        }
                    }
                }
            } catch (IOException ignored) {}

            // Built even when geocoding fails, so the UI always leaves the loading state; latLng
            // is the camera center that was searched, not a geocoded point.
            final AddressResult result = new AddressResult(city_temp, region_temp, country_temp, countryCode_temp, latLng);
            GeocodeListener listener = listenerRef.get();
            if (listener != null) {
                // Delivery moves to the main thread so the listener can update views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            listener.onAddressResolved(result);
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts characters other than digits, '.', '-' and whitespace, and accepts the name once the
     * count reaches 4 for long names or 2 otherwise. "Main St" passes at its second letter, while
     * "12-3" counts 0 and fails. Either of the two literal markers below forces the 4-character
     * rule. name must be non-null, and callers pass only non-empty strings.
     */
    public static boolean isValidPlaceName(final String name, boolean longPlaceName) {
        String nameTrim = name.replaceAll("\\s", "");
        if (nameTrim.contains("丁目")) longPlaceName = true;
        if (nameTrim.contains("道路")) longPlaceName = true;

        int charCount = 0;
        for (int i = 0; i < nameTrim.length(); i++) {
            char ch = nameTrim.charAt(i);
            if (Character.isDigit(ch) || ch == '.' || ch == '-' || ch == ' ') {
                continue;
            }
            charCount++;
            if (charCount >= (longPlaceName ? 4 : 2)) {
                return true;
            }
        }
        Log.d(TAG, "SearchCityMapActivity.checkLocationNameFormat: false=" + nameTrim);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 201 is the request code used by requestLocation; the permission is read again instead of
        // using grantResults, and the method retries only when it is granted, so a denial ends
        // without any message.
        if (requestCode == 201) {
            boolean isGrantedLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (isGrantedLocationPermission) {
                requestLocation();
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final void requestLocation() {
        boolean isGrantedLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!isGrantedLocationPermission) {
            // Returns at once; the answer arrives in onRequestPermissionsResult, which calls this
            // method again.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    201);
            return;
        }

        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is used; when it is off, or the service is missing, the user
        // is offered the system location settings instead of a fix.
        boolean isNetworkLocationEnable = locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isNetworkLocationEnable) {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(R.string.Wech_lbs_disabled_dialog_text).setCancelable(true);
            dialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface d, int id) {
                    // Avoids starting the settings screen from an activity that is already
                    // finishing.
                    if (isFinishing()) return;
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            // Requests one fix only; a null looper delivers the callback on the calling main
            // thread's looper, and onDestroy removes the listener if the fix never arrives.
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
        }
    }

    /**
     * 定位相关
     */
    public final GeocodeListener geocodeCallback = new GeocodeListener() {
        // Runs on the main thread for the latest lookup that was not cancelled; an empty city
        // shows the unknown label but still enables search, since the result keeps the coordinate.
        @Override
        public final void onAddressResolved(@NonNull AddressResult result) {
            if (TextUtils.isEmpty(result.city)) {
                cityNameText.setText(R.string.fenvaro_unknown);
            } else {
                cityNameText.setText(result.city);
            }
            selectedLocation = result;
            searchButton.setEnabled(true);
        }
    };

    /**
     * Outcome of one lookup: each name may be null when geocoding finds nothing, while latLng is
     * the camera center that was searched.
     */
    public static final class AddressResult {
        public final String city;
        public final String region;
        public final String country;
        public final String countryCode;
        public final LatLng latLng;

        public AddressResult(String city, String region, String country, String countryCode, LatLng latLng) {
            this.city = city;
            this.region = region;
            this.country = country;
            this.countryCode = countryCode;
            this.latLng = latLng;
        }
    }

    /**
     * Implemented by geocodeCallback, and its calls arrive on the main thread.
     */
    public interface GeocodeListener {
        void onAddressResolved(@NonNull AddressResult result);
    }
}
