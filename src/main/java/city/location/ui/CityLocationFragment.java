/*
 * Provides the city location screen on top of LocationBaseFragment, which inflates the binding
 * through createBinding and then calls initViews. The current-position button is shown only while
 * location permission is missing. enableCurrentLocation refreshes the map's location with true and
 * hides that button again.
 */
package city.location.ui;

import android.view.View;

import com.fenvaro.weather.base.databinding.FragmentCityLocationSelectBinding;
import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;

import app.callbacks.SwitchClickListener2;

public class CityLocationFragment extends LocationBaseFragment<FragmentCityLocationSelectBinding> {

    public static final int INITIAL_MODE = 0;

    @Override
    public final void initViews() {
        binding.ivLocationCurrentPosition.setOnClickListener(new SwitchClickListener2(this, 3));
        // Visibility is decided once per initViews call, so the button reflects the permission
        // state at the time the view is created.
        if (CityLocationMapView.hasLocationPermission(getContext())) {
            binding.ivLocationCurrentPosition.setVisibility(View.GONE);
        } else {
            binding.ivLocationCurrentPosition.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void enableCurrentLocation() {
        binding.locationMap.refreshMyLocation(true);
        binding.ivLocationCurrentPosition.setVisibility(View.GONE);

    }

    @Override
    public final FragmentCityLocationSelectBinding createBinding() {
        return FragmentCityLocationSelectBinding.inflate(getLayoutInflater());
    }
}
