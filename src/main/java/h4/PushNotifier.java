package h4;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.bean.DailyPushData;
import com.fenvaro.weather.base.bean.TempPushData;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.util.TemperatureFormatter;
import data.WeatherData;
import entity.DailyForecast;
import model.AlarmSummary;
import pd.ThemeSettings;
import weather.forecast.storm.radar.R;

/**
 * Posts the pushes of a city, each on its own channel "<package><id>": the severe-weather alert
 * (4116, the channel the alert push setting asks permission for; tapping it opens the alerts), the
 * temperature change (4114) and the daily forecast (4115); tapping the last two opens the city.
 */
public final class PushNotifier {
    public static final int ALERT_ID = 4116;
    /** Id and channel suffix of the temperature change push (the settings screen's permission request code). */
    public static final int TEMP_ID = 4114;
    /** Id and channel suffix of the daily forecast push. */
    public static final int DAILY_ID = 4115;
    private final Context context;

    public PushNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public void notifyAlert(WeatherData weatherData) {
        AlarmSummary alert = weatherData.getAlarms().get(0);
        Intent[] intents = ThemeSettings.callback.getNotificationIntents(weatherData.location.id);
        intents[intents.length - 1].putExtra("click_for_alarm", true);
        post(ALERT_ID, builder(ALERT_ID, R.string.co_app_name, intents)
                .setContentTitle(weatherData.location.name)
                .setContentText(alert.text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert.text)));
    }

    public void cancelAlert() {
        NotificationManagerCompat.from(context).cancel(ALERT_ID);
    }

    /** The city of weatherData with today's and tomorrow's forecast, or with neither when fewer than two days are kept. */
    public static TempPushData tempPushData(WeatherData weatherData) {
        List<DailyForecast> days = weatherData.getDailyForecasts();
        return days.size() < 2 ? new TempPushData(weatherData.location, null, null)
                : new TempPushData(weatherData.location, days.get(0), days.get(1));
    }

    /** Tomorrow's high minus today's, in the selected temperature unit. */
    public static int temperatureChange(TempPushData data) {
        return TemperatureFormatter.convertTemperature(data.tomorrowWeather.maxTemp)
                - TemperatureFormatter.convertTemperature(data.todayWeather.maxTemp);
    }

    /**
     * Posts the temperature change push: the city as title and how much warmer or colder
     * tomorrow's high is than today's; without the two days only the city is shown.
     */
    public void notifyTemp(TempPushData data) {
        NotificationCompat.Builder builder = builder(TEMP_ID, R.string.temperture_change_notification,
                ThemeSettings.callback.getNotificationIntents(data.cityData.id))
                .setContentTitle(data.cityData.name);
        if (data.todayWeather != null) {
            int change = temperatureChange(data);
            builder.setContentText(context.getString(change < 0 ? R.string.push_temp_colder : R.string.push_temp_warmer,
                    TemperatureFormatter.formatTemperature(data.tomorrowWeather.maxTemp), Math.abs(change) + "°"));
        }
        post(TEMP_ID, builder);
    }

    /**
     * Posts the daily forecast push: the city with its current temperature and description as
     * title, and a line per day (up to five, from today) with its weekday, description, high and
     * low; the collapsed text is today's line.
     */
    public void notifyDaily(DailyPushData data) {
        NotificationCompat.Builder builder = builder(DAILY_ID, R.string.daily_push,
                ThemeSettings.callback.getNotificationIntents(data.cityData.id))
                .setContentTitle(data.cityData.name + "  " + TemperatureFormatter.formatTemperature(data.currentWeather.temperature)
                        + "  " + data.currentWeather.description);
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        dayFormat.setTimeZone(data.cityData.timeZone);
        NotificationCompat.InboxStyle lines = new NotificationCompat.InboxStyle();
        for (int i = 0; i < Math.min(5, data.dailyWeathers.size()); i++) {
            DailyForecast day = data.dailyWeathers.get(i);
            String line = dayFormat.format(day.time) + "  " + day.dayDesc + "  "
                    + TemperatureFormatter.formatTemperature(day.maxTemp) + " / " + TemperatureFormatter.formatTemperature(day.minTemp);
            lines.addLine(line);
            if (i == 0) {
                builder.setContentText(line);
            }
        }
        post(DAILY_ID, builder.setStyle(lines));
    }

    /** A notification on the channel "<package><id>", named channelName, whose tap starts intents. */
    private NotificationCompat.Builder builder(int id, int channelName, Intent[] intents) {
        String channelId = context.getPackageName() + id;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(channelName), NotificationManager.IMPORTANCE_HIGH);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        PendingIntent contentIntent = PendingIntent.getActivities(context, id, intents,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(ApplicationWeatherBase.getInstance().getNotificationIconResId())
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
    }

    private void post(int id, NotificationCompat.Builder builder) {
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build());
        } catch (SecurityException e) {
            // The notification permission was refused.
            e.printStackTrace();
        }
    }
}
