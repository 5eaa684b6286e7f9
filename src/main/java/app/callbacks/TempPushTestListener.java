/*
 * Long-press listener for the settings window that, only in test mode, schedules a temperature
 * push for the notify city five seconds later and shows a toast announcing it.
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

public final class TempPushTestListener implements View.OnLongClickListener {
    public final ActivitySettingWindowBase activity;

    public TempPushTestListener(ActivitySettingWindowBase activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activity.testMode) {
            // The Handler is created on the click's thread, so the delayed task runs on that
            // thread's looper.
            Handler handler = new Handler();
            // The notify city's temperature push, posted whatever the change.
            handler.postDelayed(() -> {
                WeatherData data = CityRepository.getWeatherData(SettingsPrefs.getNotifyCityId());
                // With no stored data for the notify city, nothing is pushed.
                if (data != null) {
                    new PushNotifier(activity).notifyTemp(PushNotifier.tempPushData(data));
                }
            }, 5000);
            // The toast appears at once, before the delayed push.
            Toast.makeText(activity, "After 5s show temp push without compare value", Toast.LENGTH_LONG).show();
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }

}
