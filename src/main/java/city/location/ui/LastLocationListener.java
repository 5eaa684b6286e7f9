/*
 * Handles the finished last-known-location task for the city map. On a successful, non-null result
 * it asks for that point's address and animates the camera there at zoom level 10.
 */
package city.location.ui;

import android.location.Location;

import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LastLocationListener implements OnCompleteListener<Location> {
    public final CityLocationMapView mapView;

    public LastLocationListener(CityLocationMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        // Acts only when the task succeeded with a location; otherwise the map keeps its current
        // view.
        if (task.isSuccessful() && task.getResult() != null) {
            // A completed Task always returns the same result, so the repeated getResult calls
            // read latitude and longitude from one Location.
            LatLng latLng = new LatLng(task.getResult().getLatitude(), task.getResult().getLongitude());
            CityLocationMapView.requestAddress(mapView, latLng);
            mapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.0f));
        }
    }
}
