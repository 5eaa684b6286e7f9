/*
 * Full-screen first-launch settings dialog: the user sets temperature, wind speed, time format and
 * notification switches, and OkClickListener saves them before calling finishSetup. finishSetup,
 * also reached through the key listener, dismisses the dialog and, if a callback was set, restores
 * the host ActivityWeatherMain, writes both first-open preference flags false, refreshes widgets
 * and applies the notification choice. The dialog is not cancelable, so the OK button and onKey
 * are the two paths in this code that close it.
 */
package radar.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import app.callbacks.ActivityCallbacks;
import app.util.SettingsPrefs;

import com.fenvaro.weather.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import androidx.preference.PreferenceManager;

import utils.JsonUtils;
import widget.WidgetRefresher;
import repository.CityRepository;
import analytics.AnalyticsTracker;
import weather.forecast.storm.radar.R;

import java.util.HashSet;
import java.util.Locale;

public class FirstSettingDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Must be an ActivityCallbacks whose target is an ActivityWeatherMain, as finishSetup casts
     * it; set to null after the first finishSetup.
     */
    public FinishCallback callback;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Callback set by the host to finish the initial setup.
     */
    public interface FinishCallback {
    }

    /**
     * Dismisses the dialog and finishes the first-time setup on the host activity.
     */
    public final void finishSetup() {
        // Dismissal comes first and runs even without a callback; the callback is nulled at the
        // end, so a repeated call only dismisses again.
        dismiss();
        FinishCallback cb = this.callback;
        if (cb != null) {
            ActivityWeatherMain activity = (ActivityWeatherMain) ((ActivityCallbacks) cb).target;
            activity.clearFullscreenFlags();
            activity.setTheme(R.style.AppTheme);
            activity.setCityNotification(CityRepository.getAll());
            // Both flags are written false; apply stores them asynchronously, not before the next
            // line runs.
            PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("first_open_setting", false).apply();
            PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("first_open_app", false).apply();
            WidgetRefresher.refresh(activity.getApplicationContext());
            JsonUtils.setLocationEnabled(false);
            AnalyticsTracker.logSettingChanged(3);
            AnalyticsTracker.logSettingChanged(4);
            AnalyticsTracker.logSettingChanged(10);
            ((ActivityWeatherMainBinding) activity.viewBinding).activityRoot.setVisibility(View.VISIBLE);
            activity.selectCity(activity.currentPosition);
            // Reads the notification switch that OkClickListener saved just before; on the
            // key-listener path it reads whatever value was stored earlier.
            if (SettingsPrefs.isNotifySwitchOn()) {
                if (!JsonUtils.hasNotificationPermission()) {
                    // Without permission, notifications are requested with request code 4113
                    // instead of being enabled here.
                    activity.requestNotificationPermission(true, 4113);
                } else {
                    JsonUtils.setNotificationEnabled(true);
                    WidgetRefresher.refresh(activity.getApplicationContext());
                }
            } else {
                JsonUtils.setNotificationEnabled(false);
            }
        }
        this.callback = null;
    }

    /**
     * Standard lifecycle onCreate to configure dialog style and non-cancellable status.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back presses and outside touches do not cancel the dialog and onKey
        // alone handles key code 4.
        setCancelable(false);
        setStyle(0, R.style.AppTheme_FullScreenDialogFragment);
    }

    /**
     * Inflates the view and applies window layout parameters and full-screen UI flags.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Registers this fragment as the dialog's key listener so onKey sees key events before
            // the dialog's own handling.
            dialog.setOnKeyListener(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(1280);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
                window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                Display display = window.getWindowManager().getDefaultDisplay();
                android.view.WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                // Width is 95% of the display width, truncated: a 1080-pixel display gives 1026.
                windowLayoutParams.width = (int) (((double) display.getWidth()) * 0.95d);
                window.setAttributes(windowLayoutParams);
            }
        }
        return layoutInflater.from(getActivity()).inflate(R.layout.dialog_first_setting, viewGroup, false);
    }

    /**
     * Initializes the UI elements (Switches) and sets defaults based on device locale.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SwitchCompat temperatureSwitch = view.findViewById(R.id.switch_temp);
        SwitchCompat windSpeedSwitch = view.findViewById(R.id.switch_wind_speed);
        SwitchCompat timeFormatSwitch = view.findViewById(R.id.switch_time_format);
        SwitchCompat notificationSwitch = view.findViewById(R.id.switch_notification);

        // 设置默认值
        Locale locale = getResources().getConfiguration().locale;
        String lowerCase = locale.getLanguage().toLowerCase();
        String lowerCase2 = locale.getCountry().toLowerCase();
        if (Locale.ENGLISH.getLanguage().equals(lowerCase) && Locale.US.getCountry().toLowerCase().equals(lowerCase2)) {
            temperatureSwitch.setChecked(false);
        }

        // 设置“完成”按钮点击事件，保存设置并关闭对话框
        view.findViewById(R.id.okay_btn).setOnClickListener(
                new OkClickListener(this, temperatureSwitch, windSpeedSwitch, timeFormatSwitch, notificationSwitch)
        );
    }

    /**
     * Handles the back key by finishing the setup.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Any event with key code 4 finishes setup, whatever its action, without saving the
        // switches; a second such event, such as the key-up after a key-down, only dismisses again
        // because callback is already null.
        if (keyCode == 4) {
            finishSetup();
            return true;
        }
        return false;
    }
}
