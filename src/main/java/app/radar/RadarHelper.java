package app.radar;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Locale;
import java.util.function.Function;

import data.WeatherData;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import radarclient.RadarClient;
import repository.CityRepository;

/**
 * Puts a radar page ({@link _RadarWebView} run by one kind of {@link RadarClient}) into a container
 * and moves it to a city. {@link #instance} shows the Windy page.
 */
public final class RadarHelper {
    public static final RadarHelper instance = new RadarHelper(WindyRadarClient::new);

    public final Function<_RadarWebView, RadarClient> clientFactory;

    public RadarHelper(Function<_RadarWebView, RadarClient> clientFactory) {
        this.clientFactory = clientFactory;
    }

    /** Adds the radar view to the container once; it follows the lifecycle and goes on destroy. */
    public void apply(ViewGroup container, Lifecycle lifecycle) {
        if (find(container) != null) return;
        _RadarWebView view = new _RadarWebView(container.getContext());
        view.client = clientFactory.apply(view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                view.onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                view.onPause();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                container.removeView(view);
                view.destroy();
            }
        });
    }

    /** {@link #apply} with the lifecycle of the activity the container lives in. */
    public void prepare(ViewGroup container) {
        apply(container, ((LifecycleOwner) container.getContext()).getLifecycle());
    }

    /** Shows the radar around the given city, if the container holds one and the city is known. */
    public void bind(ViewGroup container, int cityId) {
        _RadarWebView view = find(container);
        WeatherData data = CityRepository.getWeatherData(cityId);
        if (view == null || data == null) return;
        view.load(String.format(Locale.US, "%.5f", data.location.latitude),
                String.format(Locale.US, "%.5f", data.location.longitude));
    }

    private static _RadarWebView find(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof _RadarWebView) return (_RadarWebView) child;
        }
        return null;
    }
}
