/*
 * Observer that, for each non-null WeatherData it receives, builds a fresh AQI fragment for that
 * data's location id. It then swaps the fragment into the activity's AQI container, so every
 * change replaces whatever fragment was shown there.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherAqiBase;

import app.click.AqiBaseFragment;
import data.WeatherData;
import weather.forecast.storm.radar.R;

public final class AqiCityObserver implements Observer {
    public final ActivityWeatherAqiBase activity;

    public AqiCityObserver(ActivityWeatherAqiBase activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object weatherData) {
        WeatherData weatherBean = (WeatherData) weatherData;
        // A null value is ignored and leaves the current fragment in place.
        if (weatherBean == null) {
            return;
        }
        int cityId = weatherBean.location.id;
        Fragment fragment = new AqiBaseFragment();
        Bundle bundle = new Bundle();
        // The fragment reads the city from its arguments under the "CITY_ID" key.
        bundle.putInt("CITY_ID", cityId);
        fragment.setArguments(bundle);
        if (!fragment.isAdded()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            // replace removes any fragment already in the container before adding this one.
            ft.replace(R.id.fragment_aqi, fragment, null);
            // Commits even after the activity has saved its state, so the transaction can be lost
            // if the state is later restored.
            ft.commitAllowingStateLoss();
        }
    }

}
