/*
 * Dialog that shows sunrise, sunset, moonrise and moonset for one day of a city. The static show
 * method packs the city id and an optional daily id into the arguments and commits the dialog with
 * a fade. onCreateView styles the window, looks up the city's weather data and picks either the
 * forecast with that daily id or the first converted forecast. fillSunMoon then formats the times
 * in the city's time zone and configures the sun-moon view.
 */
package app.weather.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.base.databinding.DialogLayoutSunriseSunsetBinding;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.click.NavigationClickListener2;
import app.format.AppUtils;
import app.util.BitmapUtils;
import entity.DailyForecast;
import forecast.ForecastLoader;
import repository.CityRepository;
import data.WeatherData;
import utils.ListUtils;
import weather.forecast.storm.radar.R;

public class SunriseSunsetDialog extends DialogFragment {
    public static final String TAG = SunriseSunsetDialog.class.getSimpleName();

    public DialogLayoutSunriseSunsetBinding binding;

    /**
     * Any exception, e.g. when the reference is cleared or the context is not an
     * AppCompatActivity, is printed and the dialog is not shown.
     */
    public static void show(WeakReference<Context> contextWeakReference, int cityId, String dailyId) {
        try {
            SunriseSunsetDialog fragment = new SunriseSunsetDialog();
            AppCompatActivity activity = (AppCompatActivity) contextWeakReference.get();
            // No fragment transaction is started on a destroyed activity, so the method returns
            // without showing.
            if (activity.isDestroyed()) {
                return;
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            Bundle bundle = new Bundle();
            bundle.putInt("city_id", cityId);
            bundle.putString("dailyId", dailyId);
            fragment.setArguments(bundle);

            // 打开新弹窗
            fragment.show(ft, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Layout extends under the status bar, which is drawn transparent;
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
                // effect.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                Display display = window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // The dialog is 85% of the display width and centred; e.g. a 1080-px display gives
                // (int)(1080 * 0.85) = 918 px.
                params.width = (int) (display.getWidth() * 0.85);
                window.setAttributes(params);
            }
            // A touch outside the dialog closes it.
            dialog.setCanceledOnTouchOutside(true);
        }

        final View view = inflater.inflate(R.layout.dialog_layout_sunrise_sunset, container, false);
        binding = DialogLayoutSunriseSunsetBinding.bind(view);

        String title = getString(R.string.co_sun_moon_Sun) + " & " + getString(R.string.co_sun_moon_Moon);
        binding.tvTitle.setText(title);

        if (getArguments() != null) {
            // -1 marks a missing city id; in that case no weather is looked up and fillSunMoon is
            // never called, so the sun-moon view is not made visible.
            int cityId = getArguments().getInt("city_id", -1);
            String dailyId = getArguments().getString("dailyId", "");
            if (cityId != -1) {
                final WeatherData weatherData = CityRepository.getWeatherData(cityId);
                if (weatherData != null) {
                    ArrayList<DailyForecast> dailyForecasts = weatherData.getDailyForecasts();
                    // With a daily id, the first forecast whose id equals it is shown and the loop
                    // stops; if none matches, nothing is filled.
                    if (!TextUtils.isEmpty(dailyId)) {
                        for (DailyForecast forecast : dailyForecasts) {
                            if (dailyId.equals(forecast.id)) {
                                fillSunMoon(weatherData, forecast);
                                break;
                            }
                        }
                    } else {
                        // Without a daily id, the list is converted by
                        // ForecastLoader.toDailyForecasts and its first entry is shown; an empty
                        // result leaves the view unfilled.
                        List<DailyForecast> dailyForecastList = ForecastLoader.toDailyForecasts(dailyForecasts);
                        if (!ListUtils.isEmpty(dailyForecastList)) {
                            fillSunMoon(weatherData, dailyForecastList.get(0));
                        }
                    }
                }
            }
        }

        // The close button's listener gets this dialog and code 6.
        binding.btnClose.setOnClickListener(new NavigationClickListener2(this, 6));
        return view;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void fillSunMoon(WeatherData weatherData, DailyForecast forecast) {
        binding.sunMoonView.setVisibility(View.VISIBLE);
        SimpleDateFormat sdf = AppUtils.getTimeFormat();
        // The formatter's zone is set to the city's zone before any format call. A time stored as
        // epoch millis therefore prints as the city's local clock time rather than the device's.
        sdf.setTimeZone(weatherData.location.timeZone);
        binding.sunMoonView.animateSun = true;
        binding.sunMoonView.animateMoon = true;
        binding.sunMoonView.refresh();
        // Each time field goes through Date(long), so it is read as milliseconds since the epoch.
        String sunrise = sdf.format(new Date(forecast.sunriseTime));
        String sunset = sdf.format(new Date(forecast.sunsetTime));
        String moonrise = sdf.format(new Date(forecast.moonriseTime));
        String moonset = sdf.format(new Date(forecast.moonsetTime));
        // Colors are ARGB ints. The lines use alpha 0x88 and the icon tint uses 0xEE on the same
        // grey, so lines are fainter than icons, and moon times are opaque black.
        binding.sunMoonView.setDefLineColor(0x882D2D2D);
        binding.sunMoonView.setSignIcons(
                BitmapUtils.tint(binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_sunrise_chart_sign),
                        0xEE2D2D2D),
                BitmapUtils.tint(binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_sunset_chart_sign),
                        0xEE2D2D2D),
                BitmapUtils.tint(binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_moonrise_chart_sign),
                        0xEE2D2D2D),
                BitmapUtils.tint(binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_moonset_chart_sign),
                        0xEE2D2D2D));
        binding.sunMoonView.setTimeTexts(sunrise, sunset, moonrise, moonset);
        binding.sunMoonView.setMoonTimeColor(0xff000000);
        binding.sunMoonView.moonLineColor = 0x882D2D2D;
        binding.sunMoonView.setMoonShadow(true);
        // The same zoned formatter is passed on together with the forecast.
        binding.sunMoonView.setDailyWeather(forecast, sdf);
    }
}
