/*
 * Long-press listener for the settings window that, only while the activity is in test mode,
 * schedules an alert push for the notify city five seconds later and shows a toast announcing it.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import h4.PushNotifier;
import data.WeatherData;
import repository.CityRepository;
import app.util.SettingsPrefs;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class AlertPushTestListener implements View.OnLongClickListener {
    public final ActivitySettingWindowBase activity;

    public AlertPushTestListener(ActivitySettingWindowBase activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activity.testMode) {
            // The Handler is created on the click's thread, so the delayed task runs on that
            // thread's looper.
            Handler handler = new Handler();
            // After 5000 ms the notify city's data is read. The alert is pushed only when data
            // exists and holds at least one alarm, so an empty alarm list shows nothing.
            handler.postDelayed(() -> { WeatherData data = CityRepository.getWeatherData(SettingsPrefs.getNotifyCityId()); if (data != null && !data.getAlarms().isEmpty()) new PushNotifier(activity).notifyAlert(data); }, 5000);
            Toast.makeText(activity, "After 5s show alert push notification or dialog", Toast.LENGTH_LONG).show();
        }
        // Returning false leaves the long click unconsumed, in both test and normal mode.
        return false;
    }

}
