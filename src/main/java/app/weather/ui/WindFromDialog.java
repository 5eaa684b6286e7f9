/*
 * Shows a full-screen-styled dialog with wind details for one daily or hourly forecast entry, plus
 * a paged strip of dates or hours for moving between entries. show() packs the entry id and a
 * daily/hourly flag into the fragment arguments. onCreateView reads them back and loads
 * WeatherData for the city in the arguments or the current city. It then finds the entry by id to
 * fill the wind views and builds one title per forecast entry for the pager and its navigator.
 * Later page changes go to DailyPageChangeListener or HourlyPageChangeListener, which get the same
 * list the titles were built from.
 */
package app.weather.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.view.widget.view.TextNavigatorView;
import com.fenvaro.weather.view.widget.view.WindDirectionView;

import app.click.CitiesActionListener;
import app.click.CitySearchClickListener;
import app.format.AppUtils;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import repository.CityRepository;
import data.WeatherData;
import forecast.ForecastLoader;
import app.model.CurrentDetailItem;
import entity.DailyForecast;
import model.HourlyForecast;
import utils.ListUtils;
import weather.forecast.storm.radar.R;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WindFromDialog extends DialogFragment {
    public static final int INITIAL_INDEX;


    public AppCompatTextView windForceTextView;
    public TextNavigatorView dateNavigator;
    public WindDirectionView windDirectionView;
    public ViewPager2 datePager;
    public CardView cardView;
    public HourlyForecast selectedHourly;


    /**
     * Any exception on the way, such as a cleared reference or a context that is not an
     * AppCompatActivity, is caught and printed, and no dialog appears; nothing is shown for a
     * destroyed activity either.
     */
    public static void show(WeakReference<Context> weakReferenceContext, String id, boolean isDaily) {
        try {
            WindFromDialog dialog = new WindFromDialog();
            AppCompatActivity activity = (AppCompatActivity) weakReferenceContext.get();
            if (!activity.isDestroyed()) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Set on the transaction before show() commits it.
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                Bundle bundle = new Bundle();
                // Hourly arguments carry hourlyId, and daily ones carry dailyId plus isLight. No
                // city_id is put here, so onCreateView falls back to the current city.
                if (!isDaily) {
                    bundle.putBoolean("isDaily", false);
                    bundle.putString("hourlyId", id);
                } else {
                    bundle.putBoolean("isDaily", true);
                    bundle.putBoolean("isLight", true);
                    bundle.putString("dailyId", id);
                }
                dialog.setArguments(bundle);
                dialog.show(fragmentTransaction, "DialogWindFrom");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than in onCreateView.
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // The window lays out behind the status bar, draws the system bar backgrounds
                // itself and uses status bar colour 0, which is fully transparent, so content
                // shows through the bar.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
                window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                android.view.WindowManager wm = window.getWindowManager();
                android.view.Display display = wm.getDefaultDisplay(); // 为获取屏幕宽、高
                WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                p.gravity = Gravity.CENTER;
                // For example, a display 1080 pixels wide gives a dialog 918 pixels wide, centred.
                p.width = (int) (display.getWidth() * 0.85); // 宽度设置为屏幕的0.85
                window.setAttributes(p); // 设置生效
            }
            dialog.setCanceledOnTouchOutside(true);
        }

        View rootView = inflater.inflate(R.layout.layout_wind_from, container, false);
        cardView = rootView.findViewById(R.id.holder_detail);

        windDirectionView = rootView.findViewById(R.id.wind_direction_view);

        windForceTextView = rootView.findViewById(R.id.main_wind_force_tv);
        windForceTextView.getPaint().setUnderlineText(true);
        windForceTextView.setOnClickListener(new CitySearchClickListener(this, 7));

        dateNavigator = rootView.findViewById(R.id.navigation_date_view);
        datePager = rootView.findViewById(R.id.view_date_pager);

        // Setting a click listener makes the card and the title clickable, so taps on them are
        // consumed there instead of reaching the views behind them.
        cardView.setOnClickListener(EmptyClickListener.INSTANCE);

        rootView.findViewById(R.id.main_wind_from_title).setOnClickListener(EmptyClickListener.INSTANCE);

        // Without arguments only the static layout is returned, with no wind data and no listener
        // on the close button.
        if (getArguments() == null) {
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            return rootView;
        }
        // 需要判断 daily or hourly
        boolean isDaily = getArguments().getBoolean("isDaily", false);
        if (isDaily) {
            int iWeatherDailyIndex = 0;
            int cityId = -1;
            if (getArguments() != null) {
                cityId = getArguments().getInt("city_id", -1);
            }
            // A city_id of -1, which includes an absent one, means the current city from
            // SettingsPrefs. A null result leaves the wind views and the pager empty.
            WeatherData weatherData = CityRepository.getWeatherData(cityId == -1 ?
                            SettingsPrefs.getCurrentCityId() : cityId);
            if (weatherData != null) {
                List<DailyForecast> dailyForecastList = ForecastLoader.toDailyForecasts(weatherData.getDailyForecasts());
                if (!ListUtils.isEmpty(dailyForecastList)) {
                    String dailyId = getArguments().getString("dailyId");
                    // A linear search by id, where the matching position becomes the initial page.
                    // It stays 0 if no entry matches.
                    for (int i = 0; i < dailyForecastList.size(); i++) {
                        DailyForecast aDaily = dailyForecastList.get(i);
                        if (dailyId.equals(aDaily.id)) {
                            iWeatherDailyIndex = i;
                            String desc = "";
                            CurrentDetailItem desItem = aDaily.getDetail(15);
                            CurrentDetailItem speedItem = aDaily.getDetail(14);
                            CurrentDetailItem degreeItem = aDaily.getDetail(13);
                            // The description comes from detail 15, falls back to detail 16, and
                            // stays empty if neither exists.
                            if (desItem != null) {
                                desc = desItem.value;
                            } else {
                                desItem = aDaily.getDetail(16);
                                if (desItem != null) {
                                    desc = desItem.value;
                                }
                            }
                            // Wind is shown only when both the degree and speed details exist, and
                            // their values must parse as numbers, since Double.parseDouble and
                            // Float.parseFloat throw NumberFormatException otherwise.
                            if (degreeItem != null && speedItem != null) {
                                StringBuilder sb = new StringBuilder();
                                // The label reads as the formatted degree, a space, then the
                                // direction name for the compass index derived from the same
                                // degree value.
                                sb.append(TemperatureFormatter.formatDegree(degreeItem.value)).append(" ");
                                sb.append(TemperatureFormatter.getDirectionName(windForceTextView.getContext(),
                                        TemperatureFormatter.toDirectionIndex(Double.parseDouble(degreeItem.value))));
                                windForceTextView.setText(sb.toString());
                                windDirectionView.setWind(desc, TemperatureFormatter.formatDegree(degreeItem.value), Float.parseFloat(speedItem.value));
                            }
                            break;
                        }
                    }

                    // Dates are formatted in the forecast location's time zone when it is known,
                    // and otherwise in the formatter's default zone.
                    DateFormat formatter = AppUtils.getDateFormat();
                    @Nullable TimeZone timeZone = weatherData.location.timeZone;
                    if (timeZone != null) {
                        formatter.setTimeZone(timeZone);
                    }

                    ArrayList<String> titles = new ArrayList<>();
                    // One title per day, in list order, so title i and page i both refer to
                    // dailyForecastList.get(i).
                    for (DailyForecast d : dailyForecastList) {
                        titles.add(String.format("%s", formatter.format(new Date(d.time))));
                    }

                    datePager.setAdapter(new EmptyPagerAdapter(titles));
                    dateNavigator.setupWithViewPager(datePager);
                    dateNavigator.setTitleArray(titles);
                    // Jumps without animation to the entry that was tapped.
                    datePager.setCurrentItem(iWeatherDailyIndex, false);

                    // The listener gets the list the titles were built from, which keeps page
                    // indexes aligned with forecasts.
                    datePager.registerOnPageChangeCallback(new DailyPageChangeListener(this, dailyForecastList));
                }
            }
        } else {

            int iWeatherHourlyIndex = 0;
            int cityId = -1;
            if (getArguments() != null) {
                cityId = getArguments().getInt("city_id", -1);
            }
            WeatherData weatherData = CityRepository.getWeatherData(cityId == -1 ?
                            SettingsPrefs.getCurrentCityId() : cityId);
            if (weatherData != null) {
                List<HourlyForecast> hourlyForecastList = ForecastLoader.toHourlyForecasts(weatherData.getHourlyForecasts());
                if (!ListUtils.isEmpty(hourlyForecastList)) {
                    // Only the first 72 entries are paged, and subList returns a view backed by
                    // the full list, not a copy.
                    if (hourlyForecastList.size() > 72) {
                        hourlyForecastList = hourlyForecastList.subList(0, 72);
                    }

                    String hourlyId = getArguments().getString("hourlyId");
                    for (int i = 0; i < hourlyForecastList.size(); i++) {
                        HourlyForecast aHourly = hourlyForecastList.get(i);
                        // Same id lookup as the daily branch, with the matching position kept as
                        // the initial page.
                        if (hourlyId.equals(aHourly.id)) {

                            iWeatherHourlyIndex = i;

                            String desc = "";
                            CurrentDetailItem desItem = aHourly.getDetail(15);
                            CurrentDetailItem speedItem = aHourly.getDetail(14);
                            CurrentDetailItem degreeItem = aHourly.getDetail(13);
                            if (desItem != null) {
                                desc = desItem.value;
                            } else {
                                desItem = aHourly.getDetail(16);
                                if (desItem != null) {
                                    desc = desItem.value;
                                }
                            }
                            // Unlike the daily branch, only the direction view is updated here,
                            // and windForceTextView keeps its layout text.
                            if (degreeItem != null && speedItem != null) {
                                windDirectionView.setWind(desc, TemperatureFormatter.formatDegree(degreeItem.value), Float.parseFloat(speedItem.value));
                            }
                            break;
                        }
                    }

                    DateFormat formatterDate = AppUtils.getDateFormat();
                    DateFormat formatterHour = AppUtils.getTimeFormat();
                    @Nullable TimeZone timeZone = weatherData.location.timeZone;
                    // Both formatters switch to the location's zone, so the hour labels and the
                    // midnight check use local time there.
                    if (timeZone != null) {
                        formatterHour.setTimeZone(timeZone);
                        formatterDate.setTimeZone(weatherData.location.timeZone);
                    }
                    ArrayList<String> titles = new ArrayList<>(hourlyForecastList.size());
                    String currentTime;
                    for (int k = 0; k < hourlyForecastList.size(); k++) {
                        HourlyForecast h = hourlyForecastList.get(k);
                        currentTime = formatterHour.format(new Date(h.time));
                        // Titles follow three rules. The first entry always shows the now string.
                        // An hour formatted as 00:00, 0:00 or 12 AM shows the date instead. Any
                        // other hour shows its time. For example, entries at 23:00, 00:00 and
                        // 01:00 after the first give 23:00, the date, then 01:00.
                        if (k == 0) {
                            titles.add(getResources().getString(R.string.co_now));
                        } else {
                            if ("00:00".equals(currentTime) || "0:00".equals(currentTime) || "12 AM".equals(currentTime)) {
                                titles.add(String.format("%s", formatterDate.format(new Date(h.time))));
                            } else {
                                titles.add(String.format("%s", currentTime));
                            }
                        }
                    }

                    datePager.setAdapter(new EmptyPlaceholderAdapter(titles));
                    // The navigator and the pager take the same titles list, so both show the same
                    // number of entries in the same order.
                    dateNavigator.setupWithViewPager(datePager);
                    dateNavigator.setTitleArray(titles);
                    datePager.setCurrentItem(iWeatherHourlyIndex, false);

                    datePager.registerOnPageChangeCallback(new HourlyPageChangeListener(this, hourlyForecastList));

                }
            }
        }
        View action = rootView.findViewById(R.id.main_wind_from_close_btn);
        // This listener is wired only when arguments exist, because the earlier return skips it.
        action.setOnClickListener(new CitiesActionListener(this, 5));

        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());

        return rootView;
    }

    static {
        INITIAL_INDEX=0;
    }
}
