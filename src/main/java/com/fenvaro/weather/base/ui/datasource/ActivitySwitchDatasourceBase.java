/*
 * Compares three weather data sources and lets the user pick one. Each source uses one integer
 * key, the same in WeatherData's forecast SparseArray, CityRepository's data source and
 * checkedSourceType: 2 drives the wwo views, 3 the wb views and 4 the ow views. initViews fills
 * placeholders and observes the model live data. Each emission stores weatherData and calls
 * actionRequestData, which registers DataSourceUpdateListener and requests an update. Success
 * repaints through updateSourceViews. Failure goes through onUpdateFailed, which sets per-source
 * no-data flags that refreshSource later reads to decide whether to retry.
 */
package com.fenvaro.weather.base.ui.datasource;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.ClickDispatcher;
import app.callbacks.ScrollInsetCallback;
import app.click.ActionClickListener2;
import app.click.AlarmClickListener;
import app.click.MarsClickListener;
import app.click.NavClickListener;
import app.click.RadarClickListener;
import app.click.RouterClickListener;
import app.click.SwitchedClickListener;
import app.click.TrendClickListener;
import app.click.TrendClickListener2;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import repository.CityRepository;
import data.WeatherData;

import state.live.IntegerLiveDataHolder;
import state.live.ModelLiveDataHolder;

import app.tools.WeatherIconLoader;


import model.HourlyForecast;
import model.SourceForecast;

import weather.forecast.storm.radar.R;

public abstract class ActivitySwitchDatasourceBase<T extends ActivityDatasourceSwitchBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_SOURCE = 0;
    public WeatherData weatherData;
    /**
     * Read once when the activity object is constructed, so it keeps the source active on entry
     * even if CityRepository changes afterwards.
     */
    public final int selectedSourceType = CityRepository.getDataSource();
    /**
     * -1 means nothing chosen yet; updateCheckedRadio only reacts to 2, 3 or 4, so -1 leaves the
     * radios as they are.
     */
    public int checkedSourceType = -1;
    /**
     * An ARGB color with alpha byte 0x22 over 0xeeeeee, applied to all three source rows in
     * initViews.
     */
    public int sourceBackgroundColor = 0x22eeeeee;

    /**
     * Set by onUpdateFailed when a source has no hourly forecast and cleared by updateSourceViews
     * when that source's entry exists; refreshSource reads all three.
     */
    public boolean wwoNoData = false;
    public boolean wbNoData = false;
    public boolean owNoData = false;

    @Override
    public final void initViews() {
        // Shown on every initViews call; the helper is obtained with the application instance, not
        // this activity.
        AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(this);
        viewBinding.titleView.tvTitle.setText(getString(R.string.co_weather_datasource));
        IntegerLiveDataHolder.integerLiveData.observe(this, new ScrollInsetCallback(this));
        String wwo = getString(R.string.Accu_Source_Colon_SourceName) + " World Weather Online";
        viewBinding.worldWeatherOnline.setText(wwo);

        String wb = getString(R.string.Accu_Source_Colon_SourceName) + " Weather Bit";
        viewBinding.weatherBit.setText(wb);

        String ow = getString(R.string.Accu_Source_Colon_SourceName) + " Open Weather";
        viewBinding.openWeather.setText(ow);

        // Temperature unit 0 gives the placeholder "-- ℃" and any other value gives "-- ℉"; all
        // three rows show it until real data arrives.
        StringBuilder sb = new StringBuilder();
        sb.append("-- ").append(SettingsPrefs.getTemperatureUnit() == 0 ?
                "\u2103"
                : "\u2109");
        String tempText = sb.toString();

        viewBinding.wwoTempTv.setText(tempText);
        viewBinding.wbTempTv.setText(tempText);
        viewBinding.owTempTv.setText(tempText);

        // Descriptions start as the loading text; onUpdateFailed or updateSourceViews later
        // replaces them.
        String loadingText = getString(R.string.loading);
        viewBinding.wwoDescTv.setText(loadingText);
        viewBinding.wbDescTv.setText(loadingText);
        viewBinding.owDescTv.setText(loadingText);

        viewBinding.wwoLayout.setBackgroundColor(sourceBackgroundColor);
        viewBinding.wbLayout.setBackgroundColor(sourceBackgroundColor);
        viewBinding.owLayout.setBackgroundColor(sourceBackgroundColor);

        // weatherData is assigned before actionRequestData reads it. actionRequestData,
        // updateSourceViews and onUpdateFailed all dereference weatherData, so they depend on this
        // observer having fired at least once.
        ModelLiveDataHolder.modelLiveData.observe(this, data -> { weatherData = data; actionRequestData(); });
        if (rtl)
            viewBinding.titleView.btnBack.setRotation(180);
    }

    /**
     * Created lazily by actionRequestData and reused, so the instance added to weatherData is the
     * same one onDestroy removes.
     */
    public ActivitySwitchDatasourceBase<T>.DataSourceUpdateListener updateListener;

    @Override
    public final void initData() {
        // Each click listener receives this activity and an integer argument; the description
        // views get listeners here, while cards, radios and confirm get theirs in
        // updateSourceViews.
        viewBinding.titleView.btnBack.setOnClickListener(new MarsClickListener(this, 4));

        viewBinding.wwoDescTv.setOnClickListener(new NavClickListener(this, 3));

        viewBinding.wbDescTv.setOnClickListener(new SwitchedClickListener(this, 4));
        viewBinding.owDescTv.setOnClickListener(new RadarClickListener(this, 2));
    }


    /**
     * Receives WeatherData update results. A success triggers a full repaint, and a failure fills
     * each row from whatever forecasts are present.
     */
    public final class DataSourceUpdateListener implements WeatherData.UpdateListener {

        @Override
        public final void onUpdateSucceed(int source) {
            // 0x200 equals 512, the bit actionRequestData passes to getExpiredMask. A mask of
            // 0x201 repaints the rows, while 0x001 is ignored.
            if ((source & 0x200) != 0) {
                updateSourceViews();
            }
        }

        @Override
        public final void onUpdateFailed(int i, boolean b) {
            // Built once and reused for every row that has no data.
            final String failedString = getString(R.string.co_news_load_failed) + ", " + getString(R.string.fenvaro_try_again);
            SparseArray<SourceForecast> sparseArray = weatherData.getSourceForecasts();
            // Key 2 is the wwo row. A present hourly forecast still fills the row even though the
            // update failed.
            SourceForecast sf = sparseArray.get(2);
            if (sf != null && sf.getHourlyForecast() != null) {
                HourlyForecast hf = sf.getHourlyForecast();
                // A missing hourly forecast is already sent to the failure branch, so this return
                // is not reached.
                if (hf == null) return;
                viewBinding.wwoCard.setVisibility(View.VISIBLE);
                viewBinding.wwoTempTv.setText(TemperatureFormatter.formatTemperature(hf.temperature));
                viewBinding.wwoDescTv.setText(hf.description);
                viewBinding.wwoDescTv.getPaint().setUnderlineText(false);
                // getSourceIcon decides how the icon is loaded: a two-URL array, a single URL, or
                // a drawable resource id.
                Object object = getSourceIcon(hf.weatherCode);
                if (object instanceof String[]) {
                    String[] urls = (String[]) object;
                    WeatherIconLoader.loadIconPair(viewBinding.wwoIcon, urls[0], urls[1]);
                } else if (object instanceof String) {
                    String url = (String) object;
                    WeatherIconLoader.loadIcon(viewBinding.wwoIcon, url);
                } else {
                    viewBinding.wwoIcon.setImageResource((Integer) object);
                }
            } else {
                // The underline marks the failed row. The flag makes the next refreshSource retry
                // instead of clicking through.
                wwoNoData = true;
                viewBinding.wwoDescTv.setText(failedString);
                viewBinding.wwoDescTv.getPaint().setUnderlineText(true);
            }

            // Key 3 fills the wb row with the same steps as the wwo row.
            sf = sparseArray.get(3);
            if (sf != null && sf.getHourlyForecast() != null) {
                HourlyForecast hf = sf.getHourlyForecast();
                if (hf == null) return;
                viewBinding.wbCard.setVisibility(View.VISIBLE);
                viewBinding.wbTempTv.setText(TemperatureFormatter.formatTemperature(hf.temperature));
                viewBinding.wbDescTv.setText(hf.description);
                viewBinding.wbDescTv.getPaint().setUnderlineText(false);
                Object object = getSourceIcon(hf.weatherCode);
                if (object instanceof String[]) {
                    String[] urls = (String[]) object;
                    WeatherIconLoader.loadIconPair(viewBinding.wbIcon, urls[0], urls[1]);
                } else if (object instanceof String) {
                    String url = (String) object;
                    WeatherIconLoader.loadIcon(viewBinding.wbIcon, url);
                } else {
                    viewBinding.wbIcon.setImageResource((Integer) object);
                }
            } else {
                wbNoData = true;
                viewBinding.wbDescTv.setText(failedString);
                viewBinding.wbDescTv.getPaint().setUnderlineText(true);
            }

            // Key 4 fills the ow row the same way.
            sf = sparseArray.get(4);
            if (sf != null && sf.getHourlyForecast() != null) {
                HourlyForecast hf = sf.getHourlyForecast();
                if (hf == null) return;
                viewBinding.owCard.setVisibility(View.VISIBLE);
                viewBinding.owTempTv.setText(TemperatureFormatter.formatTemperature(hf.temperature));
                viewBinding.owDescTv.setText(hf.description);
                viewBinding.owDescTv.getPaint().setUnderlineText(false);
                Object object = getSourceIcon(hf.weatherCode);
                if (object instanceof String[]) {
                    String[] urls = (String[]) object;
                    WeatherIconLoader.loadIconPair(viewBinding.owIcon, urls[0], urls[1]);
                } else if (object instanceof String) {
                    String url = (String) object;
                    WeatherIconLoader.loadIcon(viewBinding.owIcon, url);
                } else {
                    viewBinding.owIcon.setImageResource((Integer) object);
                }
            } else {
                owNoData = true;
                viewBinding.owDescTv.setText(failedString);
                viewBinding.owDescTv.getPaint().setUnderlineText(true);
            }
        }
    }


    /**
     * Rows whose flag is set switch back to the loading text, and a single actionRequestData call
     * re-requests them. When no row failed, the given group's own click handler runs instead. The
     * flags are not reset here; only updateSourceViews clears them.
     */
    public final void refreshSource(ViewGroup group) {
        if (wwoNoData) {
            String text = getString(R.string.loading);
            viewBinding.wwoDescTv.setText(text);
        }
        if (wbNoData) {
            String text = getString(R.string.loading);
            viewBinding.wbDescTv.setText(text);
        }
        if (owNoData) {
            String text = getString(R.string.loading);
            viewBinding.owDescTv.setText(text);
        }

        if (wwoNoData || wbNoData || owNoData) {
            actionRequestData();
        } else {
            group.callOnClick();
        }
    }

    /**
     * Mirrors checkedSourceType onto the radios so that exactly one is checked for 2, 3 or 4. For
     * example, 3 checks wbRb and unchecks the other two; any other value changes nothing.
     */
    public final void updateCheckedRadio() {
        if (checkedSourceType == 2) {
            viewBinding.wwoRb.setChecked(true);
            viewBinding.wbRb.setChecked(false);
            viewBinding.owRb.setChecked(false);
        } else if (checkedSourceType == 3) {
            viewBinding.wwoRb.setChecked(false);
            viewBinding.wbRb.setChecked(true);
            viewBinding.owRb.setChecked(false);
        } else if (checkedSourceType == 4) {
            viewBinding.wwoRb.setChecked(false);
            viewBinding.wbRb.setChecked(false);
            viewBinding.owRb.setChecked(true);
        }
    }

    @SuppressLint("WrongConstant")
    public final void updateSourceViews() {
        // The radios here follow the stored data source from CityRepository, not
        // checkedSourceType, so each repaint resets them to the saved choice.
        if (CityRepository.getDataSource() == 2) {
            viewBinding.wwoRb.setChecked(true);
            viewBinding.wbRb.setChecked(false);
            viewBinding.owRb.setChecked(false);
        } else if (CityRepository.getDataSource() == 3) {
            viewBinding.wwoRb.setChecked(false);
            viewBinding.wbRb.setChecked(true);
            viewBinding.owRb.setChecked(false);
        } else if (CityRepository.getDataSource() == 4) {
            viewBinding.wwoRb.setChecked(false);
            viewBinding.wbRb.setChecked(false);
            viewBinding.owRb.setChecked(true);
        }

        // Keys 2, 3 and 4 are repainted in turn. An existing entry counts as data, so its flag is
        // cleared and its row refilled.
        SparseArray<SourceForecast> sparseArray = weatherData.getSourceForecasts();
        SourceForecast sf = sparseArray.get(2);
        if (sf != null) {
            HourlyForecast hf = sf.getHourlyForecast();
            wwoNoData = false;
            viewBinding.wwoTempTv.setText(TemperatureFormatter.formatTemperature(hf.temperature));
            viewBinding.wwoDescTv.setText(hf.description);
            viewBinding.wwoDescTv.getPaint().setUnderlineText(false);
            Object object = getSourceIcon(hf.weatherCode);
            if (object instanceof String[]) {
                String[] urls = (String[]) object;
                WeatherIconLoader.loadIconPair(viewBinding.wwoIcon, urls[0], urls[1]);
            } else if (object instanceof String) {
                String url = (String) object;
                WeatherIconLoader.loadIcon(viewBinding.wwoIcon, url);
            } else {
                viewBinding.wwoIcon.setImageResource((Integer) object);
            }
        }

        // Key 3 repaints the wb row.
        sf = sparseArray.get(3);
        if (sf != null) {
            HourlyForecast hf = sf.getHourlyForecast();
            wbNoData = false;
            viewBinding.wbTempTv.setText(TemperatureFormatter.formatTemperature(hf.temperature));
            viewBinding.wbDescTv.setText(hf.description);
            viewBinding.wbDescTv.getPaint().setUnderlineText(false);
            Object object = getSourceIcon(hf.weatherCode);
            if (object instanceof String[]) {
                String[] urls = (String[]) object;
                WeatherIconLoader.loadIconPair(viewBinding.wbIcon, urls[0], urls[1]);
            } else if (object instanceof String) {
                String url = (String) object;
                WeatherIconLoader.loadIcon(viewBinding.wbIcon, url);
            } else {
                viewBinding.wbIcon.setImageResource((Integer) object);
            }
        }

        // Key 4 repaints the ow row.
        sf = sparseArray.get(4);
        if (sf != null) {
            HourlyForecast hf = sf.getHourlyForecast();
            owNoData = false;
            viewBinding.owTempTv.setText(TemperatureFormatter.formatTemperature(hf.temperature));
            viewBinding.owDescTv.setText(hf.description);
            viewBinding.owDescTv.getPaint().setUnderlineText(false);
            Object object = getSourceIcon(hf.weatherCode);
            if (object instanceof String[]) {
                String[] urls = (String[]) object;
                WeatherIconLoader.loadIconPair(viewBinding.owIcon, urls[0], urls[1]);
            } else if (object instanceof String) {
                String url = (String) object;
                WeatherIconLoader.loadIcon(viewBinding.owIcon, url);
            } else {
                viewBinding.owIcon.setImageResource((Integer) object);
            }
        }

        // These listeners are attached only after the first successful repaint and are replaced on
        // each later one, so before any success, taps on the cards, radios and confirm button have
        // no handlers set here.
        viewBinding.wwoCard.setOnClickListener(new RouterClickListener(this, 5));

        viewBinding.wbCard.setOnClickListener(new ClickDispatcher(this, 1));
        viewBinding.owCard.setOnClickListener(new TrendClickListener(this, 3));
        viewBinding.wwoRb.setOnClickListener(new TrendClickListener2(this, 3));
        viewBinding.wbRb.setOnClickListener(new AlarmClickListener(this, 4));
        viewBinding.owRb.setOnClickListener(new app.click.ClickDispatcher(this, 3));
        viewBinding.btnConfirm.setOnClickListener(new ActionClickListener2(this, 2));
    }

    /**
     * Called with an hourly weatherCode. It must return a String[] whose first two elements are
     * URLs, a single String URL, or an Integer drawable resource id; any other type fails the
     * Integer cast.
     */
    public abstract Object getSourceIcon(int source);

    public final void actionRequestData() {
        // The mask holds the parts that need refreshing. A value of 0 means nothing is expired, so
        // no listener is added, no request is made, and the rows keep their current text.
        final int source = weatherData.getExpiredMask(512);
        if (source != 0) {
            if (updateListener == null) {
                updateListener = new DataSourceUpdateListener();
            }
            // The listener is attached before update starts, so it is already in place when a
            // result arrives.
            weatherData.addListener(updateListener);
            weatherData.update(source);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // updateListener is only non-null after actionRequestData ran, which needs weatherData
        // set, so the removal here has a WeatherData to act on.
        if (updateListener != null) {
            weatherData.removeListener(updateListener);
        }
    }




}
