/*
 * Turns one click into one of several screen actions. The constructor fixes the action code and
 * target object, and onClick picks the action by that code. It casts the target to the type that
 * action expects, so a mismatched pair fails with a ClassCastException on the first click. Most
 * actions forward to the target's own methods (search, location, back, settings). The
 * temperature-unit action also writes a preference, logs an event, animates two buttons and asks
 * the manage list to refresh its temperatures.
 */
package app.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDataSourceBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

import analytics.AnalyticsTracker;
import navigation.ActivityNavigator;
import utils.ListUtils;
import app.util.SettingsPrefs;
import radar.dialog.WindSpeedLevelDialog;
import weather.forecast.storm.radar.R;
import weather.holder.WindHolder;

// Shared click listener; kind selects the action and target is the object it acts on.
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Used by DailyForecastAdapter2 rows; the holder forwards the click to its adapter's
            // callback.
            case 0:
                ((DailyForecastAdapter2.DailyViewHolder) this.target).onItemClicked();
                break;
            case 1:
                ActivityCitiesSearchBase activityCitiesSearchBase = (ActivityCitiesSearchBase) this.target;
                Editable text = ((ActivityCitiesSearchBaseBinding) activityCitiesSearchBase.viewBinding).viewSearchTv.getText();
                // Fails fast with NullPointerException if the search field returns no Editable,
                // rather than searching on a null query.
                Objects.requireNonNull(text);
                String query = text.toString().trim();
                // Trimming first makes whitespace-only input count as empty, so "   " becomes ""
                // and shows the not-found toast instead of starting a search.
                if (!TextUtils.isEmpty(query)) {
                    // The keyboard is closed before the search starts.
                    ListUtils.closeKeyboard(activityCitiesSearchBase);
                    activityCitiesSearchBase.searchCities(query);
                    break;
                } else {
                    // A failure to build or show the toast is caught and printed, so the click
                    // never crashes the activity.
                    try {
                        Toast.makeText(activityCitiesSearchBase, activityCitiesSearchBase.getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 2:
                BaseActivity baseActivity = (ActivityLocationBase) this.target;
                baseActivity.startLocation(true);
                break;
            case 3:
                ActivitySettingWindowBase activitySettingWindowBase = (ActivitySettingWindowBase) this.target;
                ((RadioButton) activitySettingWindowBase.radioGroup.getChildAt(0)).setChecked(true);
                activitySettingWindowBase.onRadioSelected(R.id.setting_radio_button_1);
                break;
            case 4:
                ComponentActivity activityWeatherDataSourceBase = (ActivityWeatherDataSourceBase) this.target;
                activityWeatherDataSourceBase.onBackPressed();
                break;
            case 5:
                ActivityWeatherManageBase activityWeatherManageBase = (ActivityWeatherManageBase) this.target;
                Objects.requireNonNull(activityWeatherManageBase);
                // Unit code 0 is stored before the rows refresh, so rebinding reads the new unit.
                SettingsPrefs.setTemperatureUnit(0);
                AnalyticsTracker.logSettingChanged(3);
                ((ActivityWeatherManageBaseBinding) activityWeatherManageBase.viewBinding).buttonTempC.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                ((ActivityWeatherManageBaseBinding) activityWeatherManageBase.viewBinding).buttonTempF.animate().alpha(0.65f).scaleX(0.85f).scaleY(0.85f).setDuration(200L).start();
                // Every row is notified with the "REFRESH_TEMP" payload, so RecyclerView hands
                // that payload to a payload-aware bind instead of doing a plain full rebind.
                activityWeatherManageBase.adapter.notifyItemRangeChanged(0, activityWeatherManageBase.adapter.getItemCount(), "REFRESH_TEMP");
                break;
            case 6:
                ComponentActivity activityWeatherWindyRadarBase = (ActivityWeatherWindyRadarBase) this.target;
                activityWeatherWindyRadarBase.onBackPressed();
                break;
            case 7:
                RecyclerView.ViewHolder windHolder = (WindHolder) this.target;
                Objects.requireNonNull(windHolder);
                // Only a weak reference to the row's context reaches the dialog helper.
                WindSpeedLevelDialog.show(new WeakReference(windHolder.itemView.getContext()));
                break;
            case 8:
                // Here the target is a WeakReference, not a Context; get() returns null once the
                // context has been collected, and that null is passed on unchecked.
                ActivityNavigator.start((Context) ((WeakReference) this.target).get(), ActivityWeatherCurrent.class);
                break;
            default:
                // Every code not matched above, including negative ones, lands here and is treated
                // as a radar layout.
                GoWeatherRadarLayout goWeatherRadarLayout = (GoWeatherRadarLayout) this.target;
                goWeatherRadarLayout.setMode(5);
                goWeatherRadarLayout.refresh();
                // The flag is cleared only after setMode(5) and refresh() have run.
                goWeatherRadarLayout.active = false;
                break;
        }
    }

    /**
     * The target comes first and the code second, e.g. new ActionClickListener(dailyViewHolder,
     * 0).
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
