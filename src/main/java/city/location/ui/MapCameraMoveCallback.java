package city.location.ui;

import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapCameraMoveCallback implements GoogleMap.OnCameraIdleListener {
    public final CityLocationMapView mapView;

    public MapCameraMoveCallback(CityLocationMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onCameraIdle() {
        // Every onCameraIdle() callback requests the address of the position read from the map.
        LatLng latLng = mapView.map.getCameraPosition().target;
        CityLocationMapView.requestAddress(mapView, latLng);
    }
}
