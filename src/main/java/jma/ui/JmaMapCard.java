/*
 * Builds a weather card that inflates the map web view layout into the given parent and passes
 * data and lifecycle events on to that view. The constructor inflates the binding and makes its
 * root the card's root view. It then binds a lifecycle helper to the owner on the main thread,
 * posting the bind when the constructor runs on another thread. The helper forwards resume and
 * pause to the map web view, and bind looks up a city's weather data in the repository and hands
 * it to the view. Attach, detach and text colour changes do nothing here.
 */
package jma.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaMapCardBinding;
import fenvaro.lib.weather.ui_helper.utils._LifecycleHelper;

import zd.AppSettings;
import repository.CityRepository;
import card.WeatherCardBase;
import data.WeatherData;

public final class JmaMapCard extends WeatherCardBase {
    public final _LifecycleHelper lifecycleHelper = new _LifecycleHelper("_JmaMapCardHelper") {
        @Override
        public void onResume() {
            binding.baseJmaJmaMapWebView.onResume();
        }

        @Override
        public void onPause() {
            binding.baseJmaJmaMapWebView.onPause();
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onStart() {
        }
    };

    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final BaseViewJmaMapCardBinding binding;

    public JmaMapCard(@NonNull ViewGroup parent, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super();
        // Passing true attaches the inflated root to parent right away, so the card is already in
        // the view hierarchy when the constructor returns.
        binding = BaseViewJmaMapCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, true);
        this.lifecycleOwner = lifecycleOwner;
        // The parent's context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentActivity activity = (FragmentActivity) parent.getContext();
        setRootView(binding.getRoot());

        // The bind runs on the main thread. When the constructor is called from another thread, it
        // is posted and happens after the constructor has returned.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            lifecycleHelper.bindLifecycle(lifecycleOwner);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    lifecycleHelper.bindLifecycle(JmaMapCard.this.lifecycleOwner);
                }
            });
        }
    }

    @Override
    public void applyTextColor(int colorOfTime) {
    }

    @Override
    public void attach() {
    }

    @Override
    public void bind(int cityIndex) {
        WeatherData weatherData = CityRepository.getWeatherData(cityIndex);
        // Each call replaces the view's weather data with the data for the chosen city index.
        binding.baseJmaJmaMapWebView.setWeatherData(weatherData);
    }

    @Override
    public void detach() {
    }
}
