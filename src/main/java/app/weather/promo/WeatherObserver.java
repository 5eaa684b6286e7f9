/*
 * One observer class used by several weather screens, switching on kind. Kind 1 defers report
 * theming to a PromoteTask. Kind 2 themes the radar view with the observed data or, when that is
 * null, the current city's stored data. Kind 3 fills the current-weather screen with title, icon,
 * description, temperature and detail list. Any other kind sets the maps window background from an
 * observed resource id. The target's type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.weather.promo;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CurrentGridAdapter;
import app.adapters.CurrentLinearAdapter;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityMsnRadarBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherCurrentBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;
import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherCurrentBase;
import com.fenvaro.weather.ui.activity.ActivityJmaMaps;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import repository.CityRepository;
import data.WeatherData;

import java.util.ArrayList;
import java.util.Objects;

import app.model.CurrentDetailItem;
import model.HourlyForecast;
import model.LocationInfo;

import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;

import theme.ThemeHolder;

import app.tools.WeatherIconLoader;

import weather.forecast.storm.radar.R;

/**
 * One observer serving several screens: kind picks the branch and the expected types of target and
 * value. onConsentInfoUpdateFailure instead treats target as a ConsentCallback.
 */
public final class WeatherObserver implements Observer, ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Selects the onChanged branch. Kind 0 and any value outside 1 to 3 take the default maps
     * branch.
     */
    public final int kind;
    /**
     * The screen activity for onChanged, or a ConsentCallback when this object is used as the
     * consent failure listener.
     */
    public final Object target;

    public WeatherObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 1: {
                BaseActivity reportActivity = (ActivityJmaReportBase) this.target;
                // The data is posted rather than applied here: after 500 ms a kind 1 PromoteTask
                // on the root view themes the report, and that task skips null data.
                WeatherData reportData = (WeatherData) value;
                ((ActivityJmaReportBaseBinding) reportActivity.viewBinding).activityRoot.postDelayed(new PromoteTask(reportActivity, reportData, 1), 500L);
                return;
            }
            case 2: {
                BaseActivity radarActivity = (ActivityMsnRadarBase) this.target;
                WeatherData radarData = (WeatherData) value;
                Objects.requireNonNull(radarActivity);
                // Null data falls back to the current city id from settings. If the repository has
                // no data for that city, the theme is left unchanged.
                if (radarData == null) {
                    WeatherData currentData = CityRepository.getWeatherData(SettingsPrefs.getCurrentCityId());
                    if (currentData != null) {
                        ThemeHolder.radarTheme.apply(((ActivityMsnRadarBinding) radarActivity.viewBinding).radarRoot, currentData.location.id);
                    }
                } else {
                    ThemeHolder.radarTheme.apply(((ActivityMsnRadarBinding) radarActivity.viewBinding).radarRoot, radarData.location.id);
                }
                return;
            }
            case 3:
                ActivityWeatherCurrentBase activityWeatherCurrentBase = (ActivityWeatherCurrentBase) this.target;
                WeatherData weatherData = (WeatherData) value;
                Objects.requireNonNull(activityWeatherCurrentBase);
                // Null data leaves the whole screen untouched.
                if (weatherData != null) {
                    // A fresh WeatherPacket is keyed to the city id and re-reads its data; if that
                    // lookup gives null, nothing is updated, not even the title.
                    WeatherPacket weatherPacket = new WeatherPacket();
                    weatherPacket.setCityId(weatherData.location.id);
                    WeatherData weatherData2 = weatherPacket.getWeatherData();
                    if (weatherData2 != null) {
                        LocationInfo locationInfo = weatherData2.location;
                        ((ActivityWeatherCurrentBaseBinding) activityWeatherCurrentBase.viewBinding).titleView.tvTitle.setText(activityWeatherCurrentBase.getString(R.string.current) + " · " + locationInfo.name);
                        // The title is already set at this point. With no current hourly forecast,
                        // the icon, texts and detail list keep their old values.
                        HourlyForecast hourlyWeatherNow = weatherPacket.getHourlyWeatherNow();
                        if (hourlyWeatherNow != null) {
                            boolean isSwitchable = activityWeatherCurrentBase.isSwitchable();
                            String str = "";
                            // Switchable screens load a JSON icon file chosen by weather code;
                            // other screens set a drawable resource.
                            if (isSwitchable) {
                                int code = hourlyWeatherNow.weatherCode;
                                boolean isNight = !weatherPacket.isDay();
                                // Codes 1 and 3 pick a day or night file from isDay, while 2 and 4
                                // always use the night file; 5 to 14 map to one file each. For
                                // example, code 3 at night gives the partly cloudy night file. Any
                                // other code leaves str as the empty string.
                                switch (code) {
                                    case 1:
                                        str = isNight ? "ic_weather_code_02_sunny_night.json" : "ic_weather_code_01_sunny_day.json";
                                        break;
                                    case 2:
                                        str = "ic_weather_code_02_sunny_night.json";
                                        break;
                                    case 3:
                                        str = isNight ? "ic_weather_code_04_partly_cloudy_night.json" : "ic_weather_code_03_partly_cloudy_day.json";
                                        break;
                                    case 4:
                                        str = "ic_weather_code_04_partly_cloudy_night.json";
                                        break;
                                    case 5:
                                        str = "ic_weather_code_05_overcast.json";
                                        break;
                                    case 6:
                                        str = "ic_weather_code_06_rainy.json";
                                        break;
                                    case 7:
                                        str = "ic_weather_code_07_thundery_rainy.json";
                                        break;
                                    case 8:
                                        str = "ic_weather_code_08_snowy.json";
                                        break;
                                    case 9:
                                        str = "ic_weather_code_09_thundery_snowy.json";
                                        break;
                                    case 10:
                                        str = "ic_weather_code_10_haily.json";
                                        break;
                                    case 11:
                                        str = "ic_weather_code_11_foggy.json";
                                        break;
                                    case 12:
                                        str = "ic_weather_code_12_hot.json";
                                        break;
                                    case 13:
                                        str = "ic_weather_code_13_cold.json";
                                        break;
                                    case 14:
                                        str = "ic_weather_code_14_windy.json";
                                        break;
                                }
                                // The chosen file name is passed to the loader for the main icon
                                // view.
                                WeatherIconLoader.loadIcon(((ActivityWeatherCurrentBaseBinding) activityWeatherCurrentBase.viewBinding).ivMainIc, str);
                            } else {
                                // Only codes 1 and 3 at night swap in a night drawable; every
                                // other case uses the forecast's own iconRes.
                                try {
                                    if (!weatherPacket.isDay()) {
                                        int nightCode = hourlyWeatherNow.weatherCode;
                                        if (nightCode == 1) {
                                            ((ActivityWeatherCurrentBaseBinding) activityWeatherCurrentBase.viewBinding).ivMainIc.setImageResource(R.drawable.ic_weather_code_02_sunny_night);
                                        } else if (nightCode == 3) {
                                            ((ActivityWeatherCurrentBaseBinding) activityWeatherCurrentBase.viewBinding).ivMainIc.setImageResource(R.drawable.ic_weather_code_04_partly_cloudy_night);
                                        } else {
                                            ((ActivityWeatherCurrentBaseBinding) activityWeatherCurrentBase.viewBinding).ivMainIc.setImageResource(hourlyWeatherNow.iconRes);
                                        }
                                    } else {
                                        ((ActivityWeatherCurrentBaseBinding) activityWeatherCurrentBase.viewBinding).ivMainIc.setImageResource(hourlyWeatherNow.iconRes);
                                    }
                                } catch (Exception e) {
                                    // If setting the icon throws, the stack trace is printed and
                                    // the forecast's iconRes is set instead.
                                    e.printStackTrace();
                                    ((ActivityWeatherCurrentBaseBinding) activityWeatherCurrentBase.viewBinding).ivMainIc.setImageResource(hourlyWeatherNow.iconRes);
                                }
                            }
                            ((ActivityWeatherCurrentBaseBinding) activityWeatherCurrentBase.viewBinding).tvMainDescribe.setText(hourlyWeatherNow.description);
                            ((ActivityWeatherCurrentBaseBinding) activityWeatherCurrentBase.viewBinding).tvMainTemp.setText(TemperatureFormatter.formatTemperature(hourlyWeatherNow.temperature));
                            // The adapter type decides how the detail items are refreshed. The
                            // linear adapter also keeps the forecast, the grid adapter keeps only
                            // the items, and any other adapter is left unchanged.
                            RecyclerView.Adapter adapter = activityWeatherCurrentBase.adapter;
                            if (adapter instanceof CurrentLinearAdapter) {
                                CurrentLinearAdapter currentLinearAdapter = (CurrentLinearAdapter) adapter;
                                ArrayList<CurrentDetailItem> currentDetailItems = hourlyWeatherNow.getDetailItems();
                                currentLinearAdapter.forecast = hourlyWeatherNow;
                                // Clearing and then adding all items replaces the list contents,
                                // and notifyDataSetChanged redraws every row.
                                currentLinearAdapter.items.clear();
                                currentLinearAdapter.items.addAll(currentDetailItems);
                                currentLinearAdapter.notifyDataSetChanged();
                            } else if (adapter instanceof CurrentGridAdapter) {
                                CurrentGridAdapter currentGridAdapter = (CurrentGridAdapter) adapter;
                                ArrayList<CurrentDetailItem> currentDetailItems2 = hourlyWeatherNow.getDetailItems();
                                currentGridAdapter.items.clear();
                                currentGridAdapter.items.addAll(currentDetailItems2);
                                currentGridAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return;
            // Reached for kind 0 or any kind other than 1 to 3. The value must be an Integer
            // resource id; a null value throws when it is unboxed.
            default: {
                Activity mapsActivity = (ActivityJmaMaps) this.target;
                Integer backgroundRes = (Integer) value;
                Objects.requireNonNull(mapsActivity);
                // A value of -1 leaves the window background unchanged.
                if (backgroundRes.intValue() != -1) {
                    mapsActivity.getWindow().setBackgroundDrawableResource(backgroundRes);
                }
                return;
            }
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // Here the target must be a ConsentCallback, so an observer built for a screen kind throws
        // ClassCastException if used as this listener.
        ConsentCallback listener = (ConsentCallback) this.target;
        AdsHelper.Companion companion = AdsHelper.Companion;
        Log.e("UMP", "onConsentInfoUpdateFailure: " + error.getMessage());
        // The same error message is logged under the UMP tag and also passed to the callback's
        // onFailure.
        listener.onFailure(error.getMessage());
    }
}
