/*
 * Routes clicks from many screens through one listener class: the type chosen at construction
 * decides how target is cast and what runs. Types 0 to 7 each handle one screen's action, and
 * every other value is treated as the main presenter's astronomy entry. Actions range from going
 * back or scrolling, through forwarding a click to another view, to opening activities, one of
 * them behind an interstitial ad for users without VIP or pro status.
 */
package app.click;

import androidx.preference.PreferenceManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityIndexTheme;
import com.fenvaro.weather.ui.activity.ActivityTodayAstronomical;
import com.fenvaro.weather.ui.activity.ActivityWeatherAlarm;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;

import app.util.SettingsPrefs;
import app.weather.pager.WeatherMainPresenter;
import model.HourlyForecast;
import data.WeatherData;
import navigation.ActivityNavigator;
import weather.holder.ActivityStarter;
import weather.holder.SunMoonHolder;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    /**
     * Its class must match the type. For example, type 2 needs an ActivityWeatherTrendBase, or the
     * cast in onClick throws.
     */
    public final Object target;
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AqiMapHolder holder = (AqiMapHolder) target;
                // Skipped when the holder has no context. The settings dialog is built on first
                // use and only synced on later taps, then shown and made cancelable by tapping
                // outside it.
                if (holder.getContext() != null) {
                    if (holder.settingDialog == null) {
                        holder.showSettingDialog();
                    } else {
                        holder.syncSettingViews();
                    }
                    if (holder.settingDialog != null) {
                        holder.settingDialog.show();
                        holder.settingDialog.setCanceledOnTouchOutside(true);
                    }
                }
                break;
            case 1:
                ActivityMsnRadarBase activity = (ActivityMsnRadarBase) target;
                activity.onBackPressed();
                break;
            case 2:
                ActivityWeatherTrendBase weatherTrendBase = (ActivityWeatherTrendBase) target;
                ((ActivityWeatherTrendBaseBinding) weatherTrendBase.viewBinding).precipitationScroll.smoothScrollTo(0, 0);
                break;
            case 3:
                ActivitySwitchDatasourceBase activitySwitchDatasourceBase = (ActivitySwitchDatasourceBase) target;
                ((ActivityDatasourceSwitchBaseBinding) activitySwitchDatasourceBase.viewBinding).owCard.callOnClick();
                break;
            case 4:
                // While WWO loading has not failed, the tap is passed to the WWO layout's own
                // handler. After a failure, checkAndLoad is called with the WWO card instead.
                DatasourceHourlyDetailFragment datasourceHourlyDetailFragment = (DatasourceHourlyDetailFragment) target;
                if (!datasourceHourlyDetailFragment.host.isFailedWWO) {
                    datasourceHourlyDetailFragment.binding.wwoLayout.callOnClick();
                } else {
                    datasourceHourlyDetailFragment.checkAndLoad(datasourceHourlyDetailFragment.binding.wwoCard);
                }
                break;
            case 5:
                SunMoonHolder moonHolder = (SunMoonHolder) target;
                WeatherPacket weatherPacket = moonHolder.weatherPacket;
                // Every link from packet to weather data to the current hourly forecast must be
                // non-null; if any is missing, the tap does nothing. The intent carries the
                // location's latitude, longitude and time zone plus that hour's time.
                if (weatherPacket != null) {
                    WeatherData weatherData = weatherPacket.getWeatherData();
                    if (weatherData != null) {
                        HourlyForecast hourlyForecast = moonHolder.weatherPacket.getHourlyWeatherNow();
                        if (hourlyForecast != null) {
                            Intent intent = MoonPhaseActivity.getActionIntent(moonHolder.itemView.getContext(),
                                    weatherData.location.latitude, weatherData.location.longitude, hourlyForecast.time,
                                    weatherData.location.timeZone);
                            // VIP or pro users open the moon phase screen directly. Others get an
                            // interstitial that starts the activity through ActivityStarter. When
                            // showInterstitialAd returns false, the activity is started here
                            // instead. The view's context must be an Activity for the cast.
                            if (SettingsPrefs.isAppVip() || SettingsPrefs.isWeatherProVersion()) {
                                moonHolder.itemView.getContext().startActivity(intent);
                            } else {
                                boolean isShowAd = AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(
                                        (Activity) moonHolder.itemView.getContext(), "", true,

                                        new ActivityStarter(moonHolder, intent));
                                if (!isShowAd)
                                    moonHolder.itemView.getContext().startActivity(intent);
                            }
                        }
                    }
                }
                break;
            case 6:
                ActivityIndexTheme theme = (ActivityIndexTheme) target;
                theme.onBackPressed();
                break;
            case 7:
                ActivityWeatherMain weatherMain = (ActivityWeatherMain) target;
                ActivityNavigator.start(weatherMain, ActivityWeatherAlarm.class);
                break;
            // Reached by any type other than 0 to 7. The presenter's activity opens the astronomy
            // screen and a delayed refresh is scheduled. The has_today_astronomical flag is then
            // cleared and its dot hidden.
            default:
                WeatherMainPresenter presenter = (WeatherMainPresenter) target;
                ActivityNavigator.start(presenter.activityRef.get(), ActivityTodayAstronomical.class);
                presenter.scheduleDelayedRefresh();
                PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("has_today_astronomical", false).apply();
                presenter.binding.mainNav.todayAstPoint.setVisibility(View.GONE);
                break;
        }
    }
}
