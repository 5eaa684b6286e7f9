/*
 * LiveData observer whose kind picks both the target screen and the meaning of each change. With
 * kind 0 the target is the map screen, and each WeatherData value schedules a PromoteTask on the
 * binding's root view after 500 ms. Any other kind treats the target as the main screen and each
 * value as an Integer status that may reload the pager and the city list from CityRepository.
 */
package app.ui.callbacks;

import analytics.AnalyticsTracker;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.util.SettingsPrefs;
import app.weather.promo.PromoteTask;

import repository.CityRepository;
import data.WeatherData;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityJmaMapsBinding;
import com.fenvaro.weather.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.ui.activity.ActivityJmaMaps;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;

import model.LocationInfo;

import java.util.ArrayList;
import java.util.Objects;

import weather.forecast.storm.radar.R;

/**
 * JMA地图页与主界面的观察者类
 */
public final class ActivityObserver implements Observer {
    /**
     * 0 selects the map branch and every other value the main-screen branch; target must have the
     * matching type or the cast throws.
     */
    public final int kind;
    public final Object target;

    public ActivityObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object args) {
        boolean needsRefresh;
        switch (this.kind) {
            case 0:
                BaseActivity jmaMapsActivity = (ActivityJmaMaps) this.target;
                WeatherData weatherData = (WeatherData) args;
                ((ActivityJmaMapsBinding) jmaMapsActivity.viewBinding).activityRoot.postDelayed(new PromoteTask(jmaMapsActivity, weatherData, 2), 500L);
                break;
            default:
                // Status 3 refreshes at once; 0 refreshes only when the first stored city is a
                // location city whose id differs from the saved one; 4 shows a locating-failed
                // toast; others do nothing. Example: status 0, first city a location city with id
                // 5, saved id 9, so the pager and list reload.
                ActivityWeatherMain activityWeatherMain = (ActivityWeatherMain) this.target;
                Integer num = (Integer) args;
                Objects.requireNonNull(activityWeatherMain);
                if (num.intValue() != 3) {
                    if (num.intValue() == 0) {
                        try {
                            // 首个城市为定位城市且与已保存的定位城市不同时需要刷新
                            ArrayList<WeatherData> cities = CityRepository.getAll();
                            if (cities.size() > 0) {
                                LocationInfo cityInfo = cities.get(0).location;
                                if (cityInfo.isLocation && cityInfo.id != SettingsPrefs.getLocationCityId()) {
                                    needsRefresh = true;
                                } else {
                                    needsRefresh = false;
                                }
                            } else {
                                needsRefresh = false;
                            }
                        } catch (Throwable throwable) {
                            // A failure while reading the cities or the saved id is printed and
                            // treated as no refresh.
                            throwable.printStackTrace();
                            needsRefresh = false;
                        }
                    } else {
                        needsRefresh = false;
                    }

                    if (!needsRefresh) {
                        if (num.intValue() != 4) {
                            num.intValue();
                            break;
                        } else {
                            Toast.makeText(activityWeatherMain, activityWeatherMain.getResources().getString(R.string.locating_failed), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // Refresh order: notify tracker listeners, set the pager adapter again, then pass
                // a freshly read city list to the activity.
                AnalyticsTracker.notifyListeners();
                ((ActivityWeatherMainBinding) activityWeatherMain.viewBinding).mainContent.mainViewpager.setAdapter(activityWeatherMain.pagerAdapter);
                activityWeatherMain.updateCityList(CityRepository.getAll());
                break;
        }
    }
}
