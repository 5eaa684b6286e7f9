package city.location.ui;

import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;
import com.google.android.gms.maps.model.LatLng;

public final class MapCameraMoveCallback implements aa.a_2.b_2 {
    public final CityLocationMapView mapView;

    public MapCameraMoveCallback(CityLocationMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void d() {
        // Every d() callback starts an address request for the position read from the map.
        LatLng latLng = mapView.map.e().s;
        CityLocationMapView.requestAddress(mapView, latLng);
    }
}
