package appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import java.util.ArrayList;

import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import data.WeatherData;
import fragment.WidgetFragment;
import model.HourlyForecast;
import repository.CityRepository;
import themedata.ThemeInfo;
import weather.forecast.storm.radar.R;

/**
 * The app's home-screen widget: shows the current city's name, temperature and weather, and
 * opens the app on a tap. Each widget may keep its own theme key (its config); widgets without
 * one follow the theme applied on the widget screen.
 */
public class ThemeWidgetProvider extends AppWidgetProvider {
    /** The providers bound to the widget manager so far; callers iterate copies. */
    public static final ArrayList<ThemeWidgetProvider> widgetBindings = new ArrayList<>();
    public AppWidgetManager appWidgetManager;
    public ComponentName componentName;
    public Context context;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ThemeWidgetProvider binding = bind(context);
        for (int id : appWidgetIds) {
            binding.updateWidget(id, true);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            saveWidgetConfig(id, null);
        }
    }

    /** Asks the widget manager to redraw every widget of this provider. */
    public static void refreshWidgets() {
        ThemeWidgetProvider binding = bind(SettingsPrefs.app);
        for (int id : binding.appWidgetManager.getAppWidgetIds(binding.componentName)) {
            binding.updateWidget(id, true);
        }
    }

    /** The one binding of this provider to the app's widget manager, made on first use. */
    private static synchronized ThemeWidgetProvider bind(Context context) {
        if (widgetBindings.isEmpty()) {
            ThemeWidgetProvider binding = new ThemeWidgetProvider();
            binding.context = context.getApplicationContext();
            binding.appWidgetManager = AppWidgetManager.getInstance(binding.context);
            binding.componentName = new ComponentName(binding.context, ThemeWidgetProvider.class);
            widgetBindings.add(binding);
        }
        return widgetBindings.get(0);
    }

    /** The theme widgetId shows: its own key, else the applied widget theme; null = built-in look. */
    public static ThemeInfo getThemeForWidget(int widgetId) {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app);
        String key = prefs.getString(WidgetFragment.KEY + "_" + widgetId, prefs.getString(WidgetFragment.KEY, null));
        for (ThemeInfo theme : ThemeInfo.getThemes(1)) {
            if (theme.key.equals(key)) return theme;
        }
        return null;
    }

    /** Stores widgetId's theme key; null removes it. */
    public static void saveWidgetConfig(int widgetId, String config) {
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit()
                .putString(WidgetFragment.KEY + "_" + widgetId, config).apply();
    }

    /** This provider's own config: the built-in look, i.e. no theme key. */
    public String getConfig() {
        return null;
    }

    /** Draws widgetId with the current city's weather; force is kept by callers for a redraw. */
    public void updateWidget(int widgetId, boolean force) {
        int cityId = SettingsPrefs.getCurrentCityId();
        WeatherData weatherData = CityRepository.getWeatherData(cityId);
        String text = "--";
        if (weatherData != null) {
            text = weatherData.location.name;
            if (!weatherData.getHourlyForecasts().isEmpty()) {
                HourlyForecast current = weatherData.getHourlyForecasts().get(0);
                text += "  " + TemperatureFormatter.formatTemperature(current.temperature) + "  " + current.description;
            }
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.theme_widget);
        views.setTextViewText(R.id.theme_widget_text, text);
        views.setOnClickPendingIntent(R.id.theme_widget_text, PendingIntent.getActivities(context, widgetId,
                ApplicationWeatherBase.getInstance().remoteCallback.getCityIntents(cityId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(widgetId, views);
    }
}
