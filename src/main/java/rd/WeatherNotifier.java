/*
 * init creates a low-importance channel named after the app, and notifyCity builds and posts the
 * notification on it. init has to run first on Android 8+, where a notification on a missing
 * channel is not shown. notifyCity reads the notify city and the switch from SettingsPrefs and the
 * weather from CityRepository. It takes the icons and the tap intents from the callback in
 * ThemeSettings, which the application fills at start.
 */
package rd;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import data.WeatherData;
import model.HourlyForecast;
import pd.ThemeSettings;
import repository.CityRepository;
import weather.forecast.storm.radar.R;

/**
 * The ongoing notification with the current weather of the notify city, on the channel
 * "<package>4113" that the notification setting asks permission for.
 */
public final class WeatherNotifier {
    public static final int NOTIFICATION_ID = 4113;

    public static String channelId(Context context) {
        // The package name followed by 4113; the same number is the notification id, so each post
        // replaces the one before.
        return context.getPackageName() + NOTIFICATION_ID;
    }

    /** Creates the channel. */
    public static void init() {
        Context context = ThemeSettings.app;
        // Channels exist only from Android 8.0 (API 26); earlier versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId(context),
                    context.getString(R.string.co_app_name), NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * Posts the notification when cityId is the notify city and the notification switch is on;
     * with the switch off it is removed. A failed update shows the data kept from before.
     */
    public static void notifyCity(int cityId, boolean succeeded) {
        Context context = ThemeSettings.app;
        // This check runs first, so updates of any other city leave the notification untouched.
        if (context == null || cityId != SettingsPrefs.getNotifyCityId()) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        WeatherData weatherData = CityRepository.getWeatherData(cityId);
        if (!SettingsPrefs.isNotifySwitchOn() || weatherData == null) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        String title = weatherData.location.name;
        // Without hourly forecasts, the text stays "--", the title is the city name alone, and no
        // large icon is set.
        String text = "--";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId(context))
                .setSmallIcon(ApplicationWeatherBase.getInstance().getNotificationIconResId())
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        if (!weatherData.getHourlyForecasts().isEmpty()) {
            // The first hourly forecast stands for the current weather.
            HourlyForecast current = weatherData.getHourlyForecasts().get(0);
            title = weatherData.location.name + "  " + TemperatureFormatter.formatTemperature(current.temperature);
            text = current.description;
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    ThemeSettings.callback.getWeatherIconResId(current.weatherCode)));
        }
        // Using cityId as the request code keeps one PendingIntent per city, and
        // FLAG_UPDATE_CURRENT swaps in the latest intents. A mutability flag such as
        // FLAG_IMMUTABLE is required when targeting Android 12+.
        PendingIntent contentIntent = PendingIntent.getActivities(context, cityId,
                ThemeSettings.callback.getNotificationIntents(cityId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(title).setContentText(text).setContentIntent(contentIntent);
        try {
            manager.notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // The notification permission was refused.
            e.printStackTrace();
        }
    }
}
