package app.radar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import card.WeatherCardBase;
import fenvaro.lib.weather.ui_helper.databinding.BaseViewMsnRadarMapPageBinding;
import repository.CityRepository;

/**
 * The MSN radar page: the MSN map view with rain, temperature and wind buttons under it. The
 * buttons switch the map's layer and the one shown is highlighted; bind moves the map to a city.
 */
public final class MsnRadarMapPage extends WeatherCardBase {
    public final BaseViewMsnRadarMapPageBinding binding;

    public MsnRadarMapPage(ViewGroup parent, LifecycleOwner lifecycleOwner) {
        binding = BaseViewMsnRadarMapPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
        setRootView(binding.getRoot());
        // Layer numbers as in _MsnRadarMapWebView.setLayer: 1 temperature, 2 precipitation, 3 wind.
        binding.baseRadarMapBtnRain.setOnClickListener(v -> binding.baseViewRadarMapMapView.setLayer(2));
        binding.baseRadarMapBtnTemp.setOnClickListener(v -> binding.baseViewRadarMapMapView.setLayer(1));
        binding.baseRadarMapBtnWind.setOnClickListener(v -> binding.baseViewRadarMapMapView.setLayer(3));
        binding.baseViewRadarMapMapView.setOnLayerChangedListener(this::showLayer);
        // The map view releases itself on destroy; resume and pause are passed on here.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                binding.baseViewRadarMapMapView.onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                binding.baseViewRadarMapMapView.onPause();
            }
        });
    }

    /** Dims the buttons of the layers not shown. */
    public void showLayer(int layer) {
        binding.baseRadarMapBtnTemp.setAlpha(layer == 1 ? 1.0f : 0.5f);
        binding.baseRadarMapBtnRain.setAlpha(layer == 2 ? 1.0f : 0.5f);
        binding.baseRadarMapBtnWind.setAlpha(layer == 3 ? 1.0f : 0.5f);
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
    }

    /** Loads the map around the city; an unknown city leaves the map as it is. */
    @Override
    public void bind(int cityId) {
        binding.baseViewRadarMapMapView.setWeatherData(CityRepository.getWeatherData(cityId));
    }

    @Override
    public void applyTextColor(int color) {
        binding.baseRadarMapBtnRain.setTextColor(color);
        binding.baseRadarMapBtnTemp.setTextColor(color);
        binding.baseRadarMapBtnWind.setTextColor(color);
    }
}
