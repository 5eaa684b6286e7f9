package city.location.ui;

import android.location.Location;

import androidx.appcompat.widget.k_2;

import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;
import com.google.android.gms.maps.model.LatLng;

import ia.d_2;
import ia.j_2;

public final class LastLocationListener implements d_2<Location> {
    public final CityLocationMapView mapView;

    public LastLocationListener(CityLocationMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void c(j_2<Location> task) {
        // Acts only when o() holds and l() gives a location; otherwise the map keeps its current
        // view.
        if (task.o() && task.l() != null) {
            LatLng latLng = new LatLng(task.l().getLatitude(), task.l().getLongitude());
            CityLocationMapView.requestAddress(mapView, latLng);
            // The address lookup starts before the map call with this point and 10.0f.
            mapView.map.c(k_2.C(latLng, 10.0f));
        }
    }
}
