/*
 * A kind-dispatched View.OnClickListener: kind and target are fixed at construction, and onClick
 * casts target to the type that branch expects. The branches select a daily entry, check a
 * settings radio button, go back, record data source 2, flip a list's temperature unit, zoom a
 * radar web view out, or show and hide a password. The default branch holds the password toggle,
 * so every kind not matched earlier ends up there.
 */
package app.click;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase2;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

import adapter.WeatherListAdapter;
import navigation.ActivityNavigator;
import ui.datasource.simple.DatasourceSimpleDetailFragment;
import weather.forecast.storm.radar.R;

/**
 * Click listener shared by several screens; {@code kind} selects the action run on {@code target}.
 *
 * kind values:
 * 0: AqiDailyHolder -> select daily data at index 1
 * 1: ActivitySettingWindowBase -> check the fourth radio button
 * 2: ActivityWeatherEarthquakeBase -> onBackPressed()
 * 3: ActivityWeatherWindyRadarBase2 -> onBackPressed()
 * 4: DailyDetailFragment -> select data source 2
 * 5: DatasourceSimpleDetailFragment -> select data source 2
 * 6: WeakReference to a Context -> start ActivityWeatherCurrent
 * 7: WeatherListAdapter.ItemHolder -> toggle temperature unit
 * 8: GoWeatherRadarLayout -> zoom_out JS
 * other: password field delegate -> toggle password visibility
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AqiDailyHolder dailyHolder = (AqiDailyHolder) this.target;
                if (dailyHolder.dailyData != null) {
                    // The entry at index 1 is selected together with its index, after dailyData
                    // has been loaded.
                    dailyHolder.adapter.selectData(1, dailyHolder.dailyData.get(1));
                    dailyHolder.updateView();
                }
                break;
            case 1:
                ActivitySettingWindowBase activity = (ActivitySettingWindowBase) this.target;
                ((RadioButton) activity.radioGroup.getChildAt(3)).setChecked(true);
                activity.onRadioSelected(R.id.setting_radio_button_4);
                break;
            case 2:
                ComponentActivity weatherEarthquakeBase = (ActivityWeatherEarthquakeBase) this.target;
                weatherEarthquakeBase.onBackPressed();
                break;
            case 3:
                ComponentActivity windyRadarBase2 = (ActivityWeatherWindyRadarBase2) this.target;
                windyRadarBase2.onBackPressed();
                break;
            case 4:
                DailyDetailFragment fragment = (DailyDetailFragment) this.target;
                // The activity's newDataSource is set first, and the fragment then updates its own
                // selection to the same value 2.
                fragment.activity.newDataSource = 2;
                fragment.selectDataSource(2);
                break;
            case 5:
                DatasourceSimpleDetailFragment fragment2 = (DatasourceSimpleDetailFragment) this.target;
                fragment2.activity.newDataSource = 2;
                // The same step as the previous branch, except that this fragment refreshes its
                // radio buttons instead of calling selectDataSource.
                fragment2.updateRadioButtons(2);
                break;
            case 6:
                ActivityNavigator.start(((WeakReference<Context>) this.target).get(), ActivityWeatherCurrent.class);
                break;
            case 7:
                WeatherListAdapter.ItemHolder holder = (WeatherListAdapter.ItemHolder) this.target;
                // Reaches the enclosing adapter of the inner holder, so the unit flag is shared by
                // every row of the list.
                WeatherListAdapter adapter = holder.this$0;
                // The flag is inverted and all rows are redrawn with the "ChangedTempUnit"
                // payload.
                adapter.fahrenheit = !adapter.fahrenheit;
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "ChangedTempUnit");
                break;
            case 8:
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) this.target;
                int state = GoWeatherRadarLayout.DEFAULT_STATE;
                // The interaction is reported before the JavaScript zoom_out is run in the radar
                // web view.
                layout.onUserInteraction();
                layout.webView.loadUrl("javascript:zoom_out();");
                break;
            default:
                TextInputLayout passwordToggle = (TextInputLayout) this.target;
                if (passwordToggle.getEditText() != null) {
                    // The cursor position is saved before the transformation method changes and
                    // restored afterwards. A value of -1 means there is no selection and nothing
                    // is restored.
                    int selectionEnd = passwordToggle.getEditText().getSelectionEnd();
                    boolean isPassword = true;
                    TextView editText = passwordToggle.getEditText();
                    // isPassword is true only when the current method is a
                    // PasswordTransformationMethod. Any other method, or none, counts as visible
                    // text.
                    if (editText == null || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isPassword = false;
                    }
                    // Removing the transformation shows the text, and installing the shared
                    // instance masks it again.
                    if (isPassword) {
                        passwordToggle.getEditText().setTransformationMethod(null);
                    } else {
                        passwordToggle.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.getEditText().setSelection(selectionEnd);
                    }
                    // The end icon's drawable state is refreshed so it follows the new visibility.
                    passwordToggle.refreshEndIconDrawableState();
                }
                break;
        }
    }
}
