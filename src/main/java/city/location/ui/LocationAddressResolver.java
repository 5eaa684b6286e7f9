/*
 * Runs a reverse geocoding lookup for one map point and hands the outcome to the map view. Each
 * instance carries the request id it was created with, and it acts only while that id still equals
 * the view's geocodeRequestId, so a newer request turns older ones into no-ops. When there is no
 * network, no address is found or an IOException occurs, geocodeResult is set to null before
 * dispatchGeocodeResult is called.
 */
package city.location.ui;

import android.location.Address;
import android.location.Geocoder;

import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class LocationAddressResolver implements Runnable {
    public final CityLocationMapView mapView;
    public final LatLng latLng;
    public final int requestCode;

    public LocationAddressResolver(CityLocationMapView mapView, LatLng latLng, int requestCode) {
        this.mapView = mapView;
        this.latLng = latLng;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        // Only the most recent geocoding request updates the map view
        if (requestCode == mapView.geocodeRequestId) {
            try {
                if (!utils.ListUtils.isNetworkAvailable(mapView.getContext())) {
                    mapView.geocodeResult = null;
                    mapView.dispatchGeocodeResult();
                    return;
                }
                List<Address> addressList = new Geocoder(mapView.getContext(), Locale.getDefault())
                        .getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addressList != null && addressList.size() > 0) {
                    for (Address address : addressList) {
                        address.getAdminArea();
                        address.getLocality();
                        address.getSubLocality();
                        address.getThoroughfare();
                        address.getFeatureName();
                        address.getAddressLine(0);
                        // Each address overwrites geocodeResult, so if several entries came back,
                        // only the last one would be kept.
                        mapView.geocodeResult = mapView.createGeocodeResult(address, latLng);
                    }
                } else {
                    mapView.geocodeResult = null;
                }
                mapView.dispatchGeocodeResult();
            } catch (IOException e) {
                e.printStackTrace();
                mapView.geocodeResult = null;
                mapView.dispatchGeocodeResult();
            }
        }
    }
}
