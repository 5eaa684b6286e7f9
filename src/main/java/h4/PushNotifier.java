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

import data.WeatherData;
import model.AlarmSummary;
import pd.ThemeSettings;
import weather.forecast.storm.radar.R;

/**
 * Posts the severe-weather alert of a city on the channel "<package>4116" that the alert push
 * setting asks permission for; tapping it opens the alerts.
 */
public final class PushNotifier {
    public static final int ALERT_ID = 4116;
    private final Context context;

    public PushNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public void notifyAlert(WeatherData weatherData) {
        AlarmSummary alert = weatherData.getAlarms().get(0);
        String channelId = context.getPackageName() + ALERT_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.co_app_name), NotificationManager.IMPORTANCE_HIGH);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent[] intents = ThemeSettings.callback.getNotificationIntents(weatherData.location.id);
        intents[intents.length - 1].putExtra("click_for_alarm", true);
        PendingIntent contentIntent = PendingIntent.getActivities(context, ALERT_ID, intents,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(ApplicationWeatherBase.getInstance().getNotificationIconResId())
                .setContentTitle(weatherData.location.name)
                .setContentText(alert.text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert.text))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        try {
            NotificationManagerCompat.from(context).notify(ALERT_ID, builder.build());
        } catch (SecurityException e) {
            // The notification permission was refused.
            e.printStackTrace();
        }
    }

    public void cancelAlert() {
        NotificationManagerCompat.from(context).cancel(ALERT_ID);
    }
}
