/*
 * Dispatches view clicks to one of several unrelated UI actions, chosen by an int kind fixed at
 * construction. The target is stored as a plain Object and cast inside onClick to the type that
 * kind expects, so a wrong target and kind pair fails with ClassCastException only when the view
 * is clicked. Kinds 0 to 6 each have a case that returns. Any other kind falls through to the
 * final path, which treats the target as a WeatherMainPresenter.
 */
package app.click;

import androidx.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import ads.AdsState;
import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAlarmBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.databinding.ActivityIndexThemeBinding;
import com.fenvaro.weather.ui.activity.ActivityIndexTheme;
import com.fenvaro.weather.ui.activity.ApplyThemeListener;
import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;
import app.weather.ui.RadarMapFragment;
import analytics.AnalyticsTracker;
import app.weather.pager.WeatherMainPresenter;
import navigation.ActivityNavigator;
import app.util.SettingsPrefs;
import weather.forecast.storm.radar.R;
import radar.dialog.WindSpeedLevelDialog;

import java.lang.ref.WeakReference;

public final class AlarmClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 have their own case, and every other value runs
     * the presenter path at the end.
     */
    public final int kind;
    /**
     * Holder, activity, fragment or presenter acted on. Its real type must match what the case for
     * kind casts it to.
     */
    public final Object target;


    public AlarmClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AqiMapHolder holder = (AqiMapHolder) this.target;
                // Flips legendExpanded and branches on the new value. Collapsing hides the legend
                // and turns the arrow back to 0 degrees, and expanding shows it and turns the
                // arrow to 180 degrees, both animated over 300 ms.
                if (!(holder.legendExpanded = !holder.legendExpanded)) {
                    holder.legendLayout.setVisibility(View.GONE);
                    holder.arrowView.animate().rotation(0.0F).setDuration(300L).start();
                } else {
                    holder.legendLayout.setVisibility(View.VISIBLE);
                    holder.arrowView.animate().rotation(180.0F).setDuration(300L).start();
                }
                return;
            }
            case 1: {
                BaseActivity activity = (ActivityAlwaysReadyBase) this.target;
                // The new state is read from the umbrella box's current value, inverted and
                // written back, so each click toggles it.
                boolean checked = !((ActivityAlwaysReadyBaseBinding) activity.binding).umbrellaCheckBox.isChecked();
                ((ActivityAlwaysReadyBaseBinding) activity.binding).umbrellaCheckBox.setChecked(checked);
                // Only switching the reminder on touches rain and snow. Switching it off leaves
                // both boxes as they are.
                if (checked) {
                    boolean rainChecked = ((ActivityAlwaysReadyBaseBinding) activity.binding).rainCheckBox.isChecked();
                    boolean snowChecked = ((ActivityAlwaysReadyBaseBinding) activity.binding).snowCheckBox.isChecked();
                    // the umbrella reminder needs at least one of rain or snow
                    if (!rainChecked && !snowChecked) {
                        ((ActivityAlwaysReadyBaseBinding) activity.binding).rainCheckBox.setChecked(true);
                        ((ActivityAlwaysReadyBaseBinding) activity.binding).snowCheckBox.setChecked(true);
                    }
                }
                return;
            }
            case 2: {
                ActivityWeatherAlarmBase activity = (ActivityWeatherAlarmBase) this.target;
                activity.onBackPressed();
                return;
            }
            case 3: {
                ActivityWeatherTrendBase activity = (ActivityWeatherTrendBase) this.target;
                WindSpeedLevelDialog.show(new WeakReference<>(activity));
                return;
            }
            case 4: {
                BaseActivity activity = (ActivitySwitchDatasourceBase) this.target;
                ((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).wbCard.callOnClick();
                return;
            }
            case 5: {
                DialogFragment dialog = (RadarMapFragment) this.target;
                dialog.dismiss();
                return;
            }
            case 6: {
                ActivityIndexTheme activity = (ActivityIndexTheme) this.target;
                // Acts only when the page shown in the theme pager differs from the saved theme.
                // Clicking while the saved theme is on screen does nothing, with no save, toast or
                // ad.
                if (SettingsPrefs.getTheme() != ((ActivityIndexThemeBinding) activity.viewBinding).pageTheme.getCurrentItem()) {
                    int currentItem = ((ActivityIndexThemeBinding) activity.viewBinding).pageTheme.getCurrentItem();
                    // Stores the pager index as the theme under setting_theme. apply() commits in
                    // the background, so the write is not guaranteed to be on disk yet when the
                    // code below runs.
                    PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_theme", currentItem).apply();
                    AnalyticsTracker.logSettingChanged(-2);
                    Toast.makeText(activity, activity.getString(R.string.co_apply_success), Toast.LENGTH_SHORT).show();
                    ApplyThemeListener listener = new ApplyThemeListener(activity);
                    // The result of showInterstitialAd is also stored in AdsState.interstitialShown. Only
                    // when no ad is shown does the activity set result 136 and go back here. When
                    // an ad is shown, the activity is not closed by this code.
                    if (!(AdsState.interstitialShown = AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(activity, "", true, listener))) {
                        activity.setResult(136);
                        activity.onBackPressed();
                    }
                }
                return;
            }
        }
        // Default path for any kind outside 0 to 6. It opens the settings screen from the
        // presenter's activity, then schedules the presenter's delayed refresh.
        WeatherMainPresenter presenter = (WeatherMainPresenter) this.target;
        ActivityNavigator.start(presenter.activityRef.get(), ActivityWeatherSettings.class);
        presenter.scheduleDelayedRefresh();
    }
}
