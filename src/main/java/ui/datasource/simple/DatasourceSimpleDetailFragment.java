/*
 * Shows one forecast card for each of the source keys 2, 3 and 4 in the host activity's weather
 * data, and radio buttons to choose among them. The host activity supplies the data, the card
 * color, the icon lookup and the current source, and it holds one failure flag per source that
 * this fragment sets and clears. onCreateView fills every card with a placeholder temperature and
 * loading text, then onViewCreated calls refreshWeatherViews to show any data already present and
 * attach the click listeners. bindWeatherCards marks sources that have no forecast as failed and
 * shows an error on them. retryLoad reads those flags to choose between asking the activity for
 * new data and forwarding a click.
 */
package ui.datasource.simple;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvaro.weather.base.databinding.FragmentDatasourceSimpleDetailBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import app.click.ActionClickListener;
import app.click.MarsClickListener;
import app.click.NavClickListener;
import app.click.RadarClickListener;
import app.click.SettingClickListener;
import app.click.SwitchedClickListener;
import app.click.ViewActionListener;
import app.callbacks.SwitchClickListener;
import app.callbacks.SwitchClickListener2;
import app.tools.WeatherIconLoader;
import app.model.CurrentDetailItem;
import model.HourlyForecast;
import model.SourceForecast;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import weather.forecast.storm.radar.R;

/**
 * Can only be attached to an ActivitySwitchDatasourceDetailBase host, because onAttach casts the
 * context to it and every other method reads host state through that field.
 */
public class DatasourceSimpleDetailFragment extends Fragment {

    /**
     * Set in onAttach and read by every other method for weatherData, currentDataSource,
     * cardBackgroundColor, the icon lookup and the three failure flags, so no method here may run
     * before attach.
     */
    public ActivitySwitchDatasourceDetailBase<?> activity;

    /**
     * Kept so that refreshWeatherViews can bind the views again when binding is null but the
     * inflated view still exists.
     */
    public View rootView;
    /**
     * Null until onCreateView runs; bindWeatherCards, updateRadioButtons and refreshWeatherViews
     * return without doing anything while it stays null.
     */
    public FragmentDatasourceSimpleDetailBinding binding;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the fragment is placed in any other kind of
        // activity.
        activity = (ActivitySwitchDatasourceDetailBase<?>) context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_datasource_simple_detail, container, false);
        binding = FragmentDatasourceSimpleDetailBinding.bind(rootView);
        // Each card title is this localized prefix, a space, and that card's source name.
        String name = getString(R.string.Accu_Source_Colon_SourceName);
        binding.worldWeatherOnline.setText(name + " " + "World Weather Online");
        binding.weatherBit.setText(name + " " + "Weather Bit");
        binding.openWeather.setText(name + " " + "Open Weather");

        // A unit setting of 0 gives the placeholder "-- ℃" and any other value gives "-- ℉"; the
        // formatted temperature replaces it once data is bound.
        String temp = "-- " + (SettingsPrefs.getTemperatureUnit() == 0 ? "℃" : "℉");
        binding.wwoTempTv.setText(temp);
        binding.wbTempTv.setText(temp);
        binding.owTempTv.setText(temp);

        // This loading text stays until a bind pass writes either the forecast description or the
        // error text.
        String loadDate = getString(R.string.loading);
        binding.wwoDescTv.setText(loadDate);
        binding.wbDescTv.setText(loadDate);
        binding.owDescTv.setText(loadDate);

        // This reads the host's color, which is safe only because the fragment lifecycle runs
        // onAttach before onCreateView.
        binding.wwoCard.setCardBackgroundColor(activity.cardBackgroundColor);
        binding.wbCard.setCardBackgroundColor(activity.cardBackgroundColor);
        binding.owCard.setCardBackgroundColor(activity.cardBackgroundColor);

        // The description listeners are set once, here, while the layout and radio button
        // listeners are created again on every refreshWeatherViews call.
        binding.wwoDescTv.setOnClickListener(new SwitchedClickListener(this, 5));
        binding.wbDescTv.setOnClickListener(new RadarClickListener(this, 3));
        binding.owDescTv.setOnClickListener(new ActionClickListener(this, 2));
        return rootView;
    }

    /**
     * Fills each card from its source entry. A missing entry, or one with no hourly forecast, sets
     * that source's failure flag and shows the underlined error text. An exception stops the whole
     * pass and is only printed, so cards after the failing one keep their previous state.
     */
    public final void bindWeatherCards() {
        // Calls that arrive before onCreateView has bound the views do nothing.
        if (binding == null) {
            return;
        }
        try {
            // A single error string is built once and reused for every source that fails in this
            // pass.
            String error = getString(R.string.co_news_load_failed) + ", " + getString(R.string.fenvaro_try_again);
            // Key 2 feeds the wwo views, key 3 the wb views and key 4 the ow views;
            // updateRadioButtons uses the same keys. A null weatherData throws here and is caught
            // below, so no card changes.
            SparseArray<SourceForecast> sourceForecastArray = activity.weatherData.getSourceForecasts();
            SourceForecast sourceForecastWWO = sourceForecastArray.get(2);
            // Both a missing entry and an entry without an hourly forecast take the failure branch
            // below.
            if (sourceForecastWWO != null && sourceForecastWWO.getHourlyForecast() != null) {
                HourlyForecast hourlyForecastWWO = sourceForecastWWO.getHourlyForecast();
                if (hourlyForecastWWO != null) {
                    // Cards are made visible only in this method; refreshWeatherViews fills the
                    // views but leaves their visibility unchanged.
                    binding.wwoCard.setVisibility(View.VISIBLE);
                    binding.wwoTempTv.setText(TemperatureFormatter.formatTemperature(hourlyForecastWWO.temperature));
                    binding.wwoDescTv.setText(hourlyForecastWWO.description);
                    // This removes the underline that an earlier failed pass may have put on the
                    // same view's paint.
                    binding.wwoDescTv.getPaint().setUnderlineText(false);
                    binding.wwoDescTv.getPaint().setUnderlineText(false);
                    binding.wwoFeellikeValue.setText(TemperatureFormatter.formatTemperature(hourlyForecastWWO.feelsLikeTemperature));
                    binding.wwoFeellikeTitle.setVisibility(View.VISIBLE);
                    binding.wwoFeellikeValue.setVisibility(View.VISIBLE);
                    // Detail 21, when present, is shown as a percentage; when it is absent, both
                    // its title and its value are hidden so no empty row remains.
                    CurrentDetailItem item16 = hourlyForecastWWO.getDetail(21);
                    if (item16 != null) {
                        String humidity = item16.value + "%";
                        // For example, a value that prints as "65.0" becomes "65.0%" and then
                        // "65%", while "72" stays "72%".
                        binding.wwoHumValue.setText(humidity.replace(".0", ""));
                        binding.wwoHumTitle.setVisibility(View.VISIBLE);
                        binding.wwoHumValue.setVisibility(View.VISIBLE);
                    } else {
                        binding.wwoHumTitle.setVisibility(View.GONE);
                        binding.wwoHumValue.setVisibility(View.GONE);
                    }

                    // The host returns an icon descriptor of one of three kinds: a String array
                    // whose first two entries go to loadIconPair, a single String, or anything
                    // else, which is unboxed as a drawable resource id. A null result throws at
                    // the unboxing step, and the catch below then ends the pass.
                    Object o = activity.createFragment(hourlyForecastWWO.weatherCode);
                    if (o instanceof String[]) {
                        String[] item16s = (String[]) o;
                        WeatherIconLoader.loadIconPair(binding.wwoIcon, item16s[0], item16s[1]);
                    } else if (o instanceof String) {
                        String item = (String) o;
                        WeatherIconLoader.loadIcon(binding.wwoIcon, item);
                    } else {
                        binding.wwoIcon.setImageResource((int) o);
                    }
                }
            } else {
                // retryLoad reads this flag; it is cleared only in refreshWeatherViews, once this
                // source has a forecast.
                activity.isFailedWWO = true;
                binding.wwoDescTv.setText(error);
                // The underline is set on the view's paint, so it stays until a later successful
                // bind turns it off.
                binding.wwoDescTv.getPaint().setUnderlineText(true);
            }

            // Source key 3 goes through the same steps as key 2 above, writing the wb views and
            // the isFailedWB flag.
            SourceForecast sourceForecastWB = sourceForecastArray.get(3);
            if (sourceForecastWB != null && sourceForecastWB.getHourlyForecast() != null) {
                HourlyForecast hourlyForecastWB = sourceForecastWB.getHourlyForecast();
                if (hourlyForecastWB != null) {
                    binding.wbCard.setVisibility(View.VISIBLE);
                    binding.wbTempTv.setText(TemperatureFormatter.formatTemperature(hourlyForecastWB.temperature));
                    binding.wbDescTv.setText(hourlyForecastWB.description);
                    binding.wbDescTv.getPaint().setUnderlineText(false);
                    binding.wbDescTv.getPaint().setUnderlineText(false);
                    binding.wbFeellikeValue.setText(TemperatureFormatter.formatTemperature(hourlyForecastWB.feelsLikeTemperature));
                    binding.wbFeellikeTitle.setVisibility(View.VISIBLE);
                    binding.wbFeellikeValue.setVisibility(View.VISIBLE);
                    CurrentDetailItem item16 = hourlyForecastWB.getDetail(21);
                    if (item16 != null) {
                        String humidity = item16.value + "%";
                        binding.wbHumValue.setText(humidity.replace(".0", ""));
                        binding.wbHumTitle.setVisibility(View.VISIBLE);
                        binding.wbHumValue.setVisibility(View.VISIBLE);
                    } else {
                        binding.wbHumTitle.setVisibility(View.GONE);
                        binding.wbHumValue.setVisibility(View.GONE);
                    }

                    Object o = activity.createFragment(hourlyForecastWB.weatherCode);
                    if (o instanceof String[]) {
                        String[] item16s = (String[]) o;
                        WeatherIconLoader.loadIconPair(binding.wbIcon, item16s[0], item16s[1]);
                    } else if (o instanceof String) {
                        String item = (String) o;
                        WeatherIconLoader.loadIcon(binding.wbIcon, item);
                    } else {
                        binding.wbIcon.setImageResource((int) o);
                    }
                }
            } else {
                activity.isFailedWB = true;
                binding.wbDescTv.setText(error);
                binding.wbDescTv.getPaint().setUnderlineText(true);
            }

            // Source key 4 goes through the same steps, writing the ow views and the isFailedOW
            // flag.
            SourceForecast sourceForecastOW = sourceForecastArray.get(4);
            if (sourceForecastOW != null && sourceForecastOW.getHourlyForecast() != null) {
                HourlyForecast hourlyForecastOW = sourceForecastOW.getHourlyForecast();
                if (hourlyForecastOW != null) {
                    binding.owCard.setVisibility(View.VISIBLE);
                    binding.owTempTv.setText(TemperatureFormatter.formatTemperature(hourlyForecastOW.temperature));
                    binding.owDescTv.setText(hourlyForecastOW.description);
                    binding.owDescTv.getPaint().setUnderlineText(false);
                    binding.owDescTv.getPaint().setUnderlineText(false);
                    binding.owFeellikeValue.setText(TemperatureFormatter.formatTemperature(hourlyForecastOW.feelsLikeTemperature));
                    binding.owFeellikeTitle.setVisibility(View.VISIBLE);
                    binding.owFeellikeValue.setVisibility(View.VISIBLE);
                    CurrentDetailItem item16 = hourlyForecastOW.getDetail(21);
                    if (item16 != null) {
                        String humidity = item16.value + "%";
                        binding.owHumValue.setText(humidity.replace(".0", ""));
                        binding.owHumTitle.setVisibility(View.VISIBLE);
                        binding.owHumValue.setVisibility(View.VISIBLE);
                    } else {
                        binding.owHumTitle.setVisibility(View.GONE);
                        binding.owHumValue.setVisibility(View.GONE);
                    }

                    Object o = activity.createFragment(hourlyForecastOW.weatherCode);
                    if (o instanceof String[]) {
                        String[] item16s = (String[]) o;
                        WeatherIconLoader.loadIconPair(binding.owIcon, item16s[0], item16s[1]);
                    } else if (o instanceof String) {
                        String item = (String) o;
                        WeatherIconLoader.loadIcon(binding.owIcon, item);
                    } else {
                        binding.owIcon.setImageResource((int) o);
                    }
                }
            } else {
                activity.isFailedOW = true;
                binding.owDescTv.setText(error);
                binding.owDescTv.getPaint().setUnderlineText(true);
            }
        } catch (Exception e) {
            // The exception is only printed: no failure flag is set for the card that threw or for
            // any card after it.
            e.printStackTrace();
        }
    }

    // Shows the loading text on failed sources and requests the data again; otherwise forwards the click.
    public final void retryLoad(ViewGroup container) {
        // Each failed source's description goes back to the loading text while new data is
        // requested; sources that did not fail keep what they show.
        if (activity.isFailedWWO) {
            String loadDate = getString(R.string.loading);
            binding.wwoDescTv.setText(loadDate);
        }
        if (activity.isFailedWB) {
            String loadDate = getString(R.string.loading);
            binding.wbDescTv.setText(loadDate);
        }
        if (activity.isFailedOW) {
            String loadDate = getString(R.string.loading);
            binding.owDescTv.setText(loadDate);
        }
        // A reload is requested when at least one source has failed. The flags are not reset here,
        // so they stay true until refreshWeatherViews finds a forecast for that source.
        if (activity.isFailedWWO || activity.isFailedWB || activity.isFailedOW) {
            activity.actionRequestData();
        } else {
            // With no failed source, callOnClick runs the container's own click listener directly;
            // if it has none, the call does nothing.
            container.callOnClick();
        }
    }

    /**
     * Checks exactly one radio button for source keys 2, 3 and 4 and unchecks the other two; any
     * other value leaves all three as they are, and nothing happens while binding is null.
     */
    public final void updateRadioButtons(int currentDataSource) {

        if (binding != null) {
            switch (currentDataSource) {
                case 2: {
                    binding.wwoRb.setChecked(true);
                    binding.wbRb.setChecked(false);
                    binding.owRb.setChecked(false);
                }
                break;
                case 3: {
                    binding.wwoRb.setChecked(false);
                    binding.wbRb.setChecked(true);
                    binding.owRb.setChecked(false);
                }
                break;
                case 4: {
                    binding.wwoRb.setChecked(false);
                    binding.wbRb.setChecked(false);
                    binding.owRb.setChecked(true);
                }
                break;
            }
        }
    }

    /**
     * Brings radios, cards and listeners in line with the host's current data. Unlike
     * bindWeatherCards, it never marks a source as failed, never changes card visibility and
     * catches nothing, so an exception here reaches the caller.
     */
    public final void refreshWeatherViews() {
        if (binding == null) {
            // The binding is rebuilt from the stored root view when only the inflated view is
            // still held.
            if (rootView != null) {
                binding = FragmentDatasourceSimpleDetailBinding.bind(rootView);
            }
        }
        if (binding == null) {
            return;
        }
        // Without data this returns before the radios are synced and before the layout and radio
        // listeners are attached; those are set on a later call, once data exists.
        if (activity.weatherData == null) {
            return;
        }

        // The radios are synced before the cards are updated, using the same 2, 3 and 4 keys.
        updateRadioButtons(activity.currentDataSource);

        SparseArray<SourceForecast> sourceForecastArray = activity.weatherData.getSourceForecasts();
        SourceForecast sourceForecastWWO = sourceForecastArray.get(2);
        // Unlike bindWeatherCards, a missing entry or forecast leaves the card and its flag
        // exactly as they were.
        if (sourceForecastWWO != null) {
            HourlyForecast hourlyForecastWWO = sourceForecastWWO.getHourlyForecast();
            if (hourlyForecastWWO != null) {
                // A forecast being present clears this source's failure flag, so retryLoad no
                // longer counts it as failed.
                activity.isFailedWWO = false;
                binding.wwoTempTv.setText(TemperatureFormatter.formatTemperature(hourlyForecastWWO.temperature));
                binding.wwoDescTv.setText(hourlyForecastWWO.description);
                binding.wwoDescTv.getPaint().setUnderlineText(false);
                binding.wwoFeellikeValue.setText(TemperatureFormatter.formatTemperature(hourlyForecastWWO.feelsLikeTemperature));
                binding.wwoFeellikeTitle.setVisibility(View.VISIBLE);
                binding.wwoFeellikeValue.setVisibility(View.VISIBLE);
                CurrentDetailItem item16 = hourlyForecastWWO.getDetail(21);
                if (item16 != null) {
                    String humidity = item16.value + "%";
                    binding.wwoHumValue.setText(humidity.replace(".0", ""));
                    binding.wwoHumTitle.setVisibility(View.VISIBLE);
                    binding.wwoHumValue.setVisibility(View.VISIBLE);
                } else {
                    binding.wwoHumTitle.setVisibility(View.GONE);
                    binding.wwoHumValue.setVisibility(View.GONE);
                }

                // The descriptor handling is the same as in bindWeatherCards, but with no try
                // block here a null result throws to the caller and skips the cards and listeners
                // that follow.
                Object o = activity.createFragment(hourlyForecastWWO.weatherCode);
                if (o instanceof String[]) {
                    String[] item16s = (String[]) o;
                    WeatherIconLoader.loadIconPair(binding.wwoIcon, item16s[0], item16s[1]);
                } else if (o instanceof String) {
                    String item = (String) o;
                    WeatherIconLoader.loadIcon(binding.wwoIcon, item);
                } else {
                    binding.wwoIcon.setImageResource((int) o);
                }
            }
        }

        // Key 3 is filled in the same way, clearing isFailedWB when it has a forecast.
        SourceForecast sourceForecastWB = sourceForecastArray.get(3);
        if (sourceForecastWB != null) {
            HourlyForecast hourlyForecastWB = sourceForecastWB.getHourlyForecast();
            if (hourlyForecastWB != null) {
                activity.isFailedWB = false;
                binding.wbTempTv.setText(TemperatureFormatter.formatTemperature(hourlyForecastWB.temperature));
                binding.wbDescTv.setText(hourlyForecastWB.description);
                binding.wbDescTv.getPaint().setUnderlineText(false);
                binding.wbDescTv.getPaint().setUnderlineText(false);
                binding.wbFeellikeValue.setText(TemperatureFormatter.formatTemperature(hourlyForecastWB.feelsLikeTemperature));
                binding.wbFeellikeTitle.setVisibility(View.VISIBLE);
                binding.wbFeellikeValue.setVisibility(View.VISIBLE);
                CurrentDetailItem item16 = hourlyForecastWB.getDetail(21);
                if (item16 != null) {
                    String humidity = item16.value + "%";
                    binding.wbHumValue.setText(humidity.replace(".0", ""));
                    binding.wbHumTitle.setVisibility(View.VISIBLE);
                    binding.wbHumValue.setVisibility(View.VISIBLE);
                } else {
                    binding.wbHumTitle.setVisibility(View.GONE);
                    binding.wbHumValue.setVisibility(View.GONE);
                }

                Object o = activity.createFragment(hourlyForecastWB.weatherCode);
                if (o instanceof String[]) {
                    String[] item16s = (String[]) o;
                    WeatherIconLoader.loadIconPair(binding.wbIcon, item16s[0], item16s[1]);
                } else if (o instanceof String) {
                    String item = (String) o;
                    WeatherIconLoader.loadIcon(binding.wbIcon, item);
                } else {
                    binding.wbIcon.setImageResource((int) o);
                }
            }
        }

        // Key 4 is filled in the same way, clearing isFailedOW when it has a forecast.
        SourceForecast sourceForecastOW = sourceForecastArray.get(4);
        if (sourceForecastOW != null) {
            HourlyForecast hourlyForecastOW = sourceForecastOW.getHourlyForecast();
            if (hourlyForecastOW != null) {
                activity.isFailedOW = false;
                binding.owTempTv.setText(TemperatureFormatter.formatTemperature(hourlyForecastOW.temperature));
                binding.owDescTv.setText(hourlyForecastOW.description);
                binding.owDescTv.getPaint().setUnderlineText(false);
                binding.owDescTv.getPaint().setUnderlineText(false);
                binding.owFeellikeValue.setText(TemperatureFormatter.formatTemperature(hourlyForecastOW.feelsLikeTemperature));
                binding.owFeellikeTitle.setVisibility(View.VISIBLE);
                binding.owFeellikeValue.setVisibility(View.VISIBLE);
                CurrentDetailItem item16 = hourlyForecastOW.getDetail(21);
                if (item16 != null) {
                    String humidity = item16.value + "%";
                    binding.owHumValue.setText(humidity.replace(".0", ""));
                    binding.owHumTitle.setVisibility(View.VISIBLE);
                    binding.owHumValue.setVisibility(View.VISIBLE);
                } else {
                    binding.owHumTitle.setVisibility(View.GONE);
                    binding.owHumValue.setVisibility(View.GONE);
                }

                Object o = activity.createFragment(hourlyForecastOW.weatherCode);
                if (o instanceof String[]) {
                    String[] item16s = (String[]) o;
                    WeatherIconLoader.loadIconPair(binding.owIcon, item16s[0], item16s[1]);
                } else if (o instanceof String) {
                    String item = (String) o;
                    WeatherIconLoader.loadIcon(binding.owIcon, item);
                } else {
                    binding.owIcon.setImageResource((int) o);
                }
            }
        }
        // New listener objects are created on every call and replace the ones set before; each
        // receives this fragment and the integer given to its constructor.
        binding.wwoLayout.setOnClickListener(new SettingClickListener(this, 5));
        binding.wbLayout.setOnClickListener(new ViewActionListener(this, 3));
        binding.owLayout.setOnClickListener(new SwitchClickListener2(this, 2));
        binding.wwoRb.setOnClickListener(new SwitchClickListener(this, 3));
        binding.wbRb.setOnClickListener(new MarsClickListener(this, 6));
        binding.owRb.setOnClickListener(new NavClickListener(this, 5));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has set binding and rootView, so cards fill right away when
        // the host already has weather data.
        refreshWeatherViews();
    }
}
