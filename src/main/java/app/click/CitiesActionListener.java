/*
 * Dispatches a click by actionKind to actionTarget, which each branch casts to its own type. Kind
 * 0 replays the ring animation, 1 shows the cities list, 2 opens the wind dialog and 3 finishes a
 * settings screen. Kind 4 handles a data-source card, 5 dismisses the wind dialog, 6 opens tab 1,
 * and any other kind collapses the radar layout. The constructor's pair must match a branch, or
 * the cast throws ClassCastException.
 */
package app.click;

import androidx.preference.PreferenceManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.air.ui.AqiArcHolder;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

import analytics.AnalyticsTracker;
import app.adapters.CurrentLinearAdapter;
import app.util.SettingsPrefs;
import aqiview.AqiRingView;
import navigation.ActivityNavigator;
import repository.CityRepository;
import weather.forecast.storm.radar.R;
import weather.holder.WindHolder;
import app.weather.ui.WindFromDialog;

public final class CitiesActionListener implements View.OnClickListener {
    /**
     * Selects the switch branch. actionTarget must be of the type that branch casts to.
     */
    public final int actionKind;
    public final Object actionTarget;

    @Override
    public final void onClick(View v) {
        switch (this.actionKind) {
            case 0:
                AqiRingView ringView = ((AqiArcHolder) this.actionTarget).ringView;
                int value = ringView.value;
                // A value of -1 or 0 returns with no animation.
                if (value == -1 || value == 0) {
                    return;
                }
                // Progress restarts from 0, and a value above maxValue is clamped to it. The sweep
                // is value / maxValue * 260. For example, value 150 with max 100 becomes 100 and
                // sweeps 260; value 50 sweeps 130.
                ringView.progress = 0;
                int maxValue = ringView.maxValue;
                if (value > maxValue) {
                    ringView.value = maxValue;
                }
                int clampedValue = ringView.value;
                ringView.animateTo(((float) clampedValue / (float) maxValue) * 260.0f, clampedValue, ringView.animationParam);
                return;
            case 1:
                AqiBaseFragment aqiBaseFragment = (AqiBaseFragment) this.actionTarget;
                // Passing false hides the cities button and shows the ad if one exists. The title
                // changes only while the fragment is added, because getString needs a host.
                aqiBaseFragment.updateCitiesVisibility(false);
                if (aqiBaseFragment.isAdded()) {
                    aqiBaseFragment.titleView.setText(aqiBaseFragment.getString(R.string.Accu_Locations));
                }
                // Looked up by the tag that AqiBaseFragment.onCreateView gave the main fragment.
                Fragment paramFragment = aqiBaseFragment.getChildFragmentManager().findFragmentByTag("BaseAqiMainFragment");
                if (paramFragment != null) {
                    androidx.fragment.app.FragmentTransaction transaction = aqiBaseFragment.createAnimatedTransaction();
                    // hide the main fragment; it must belong to the same manager as the transaction
                    transaction.hide(paramFragment);
                    boolean darkMode = aqiBaseFragment.darkTheme;

                    AqiCitiesFragment aqiCitiesFragment = new AqiCitiesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_DARK_THEME", darkMode);
                    aqiCitiesFragment.setArguments(bundle);
                    // add keeps the hidden main fragment in the manager. Popping this entry undoes
                    // both the hide and the add, so the main fragment shows again. The child stack
                    // now has two entries, so ClickActionListener kind 1 pops instead of leaving.
                    transaction.add(R.id.container_cities_view_id, aqiCitiesFragment, null);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return;
                }
                // Without a tagged main fragment, the cities list goes into the same container
                // through replace(), with no hide step.
                androidx.fragment.app.FragmentTransaction replaceTransaction = aqiBaseFragment.createAnimatedTransaction();
                boolean darkTheme = aqiBaseFragment.darkTheme;
                AqiCitiesFragment aqiCitiesFragment2 = new AqiCitiesFragment();
                Bundle args = new Bundle();
                args.putBoolean("IS_DARK_THEME", darkTheme);
                aqiCitiesFragment2.setArguments(args);
                replaceTransaction.replace(R.id.container_cities_view_id, aqiCitiesFragment2, (String)null);
                replaceTransaction.addToBackStack(null);
                replaceTransaction.commit();
                return;
            case 2:
                CurrentLinearAdapter.LinearViewHolder linearViewHolder = (CurrentLinearAdapter.LinearViewHolder) this.actionTarget;
                int initialCode = CurrentLinearAdapter.LinearViewHolder.INITIAL_STATE;
                Objects.requireNonNull((CurrentLinearAdapter.LinearViewHolder)linearViewHolder);
                // Opens the wind dialog for the bound adapter's forecast id. The context is held
                // only through a WeakReference.
                WindFromDialog.show(new WeakReference<>(linearViewHolder.itemView.getContext()), ((CurrentLinearAdapter) linearViewHolder.getBindingAdapter()).forecast.id, false);
                return;
            case 3:
                ActivitySettingWindowBase activitySettingWindowBase = (ActivitySettingWindowBase) this.actionTarget;
                int settingType = activitySettingWindowBase.settingType;
                // Type 2 hands off to checkPermissionsAndSave without closing the screen here.
                // Unmatched types only close it.
                if (settingType == 2) {
                    activitySettingWindowBase.checkPermissionsAndSave();
                    return;
                } else if (settingType == 0x10) {
                    int radarType = SettingsPrefs.getRadarType();
                    int radarStyle = activitySettingWindowBase.radarStyle;
                    // The preference is written and the change is logged only when the chosen
                    // style differs from the stored one. The screen closes either way.
                    if (radarType != radarStyle) {
                        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("radar_type", radarStyle).apply();
                        AnalyticsTracker.logSettingChanged(activitySettingWindowBase.settingType);
                    }
                    activitySettingWindowBase.onBackPressed();
                    return;
                } else if (settingType == 0xc) {
                    // An unchanged data source just closes the screen.
                    if (!activitySettingWindowBase.dataSourceChanged) {
                        activitySettingWindowBase.onBackPressed();
                        return;
                    }
                    activitySettingWindowBase.resetDataSourceIcons();
                    Pair<String, String> pair = null;
                    // Types 1 to 3 get their own pair. Every other value, 0 included, falls to the
                    // open-weather pair.
                    int dataSourceType = activitySettingWindowBase.dataSourceType;
                    if (dataSourceType == 1) {
                        pair = new Pair<>("Datasource", "DATASOURCE_ACCU_WEATHER");
                    } else if (dataSourceType == 2) {
                        pair = new Pair<>("Datasource", "DATASOURCE_WORLD_WEATHER_ONLINE");
                    } else if (dataSourceType == 3) {
                        pair = new Pair<>("Datasource", "DATASOURCE_WEATHER_BIT");
                    } else {
                        pair = new Pair<>("Datasource", "DATASOURCE_OPEN_WEATHER");
                    }
                    AnalyticsTracker.logDataSource();
                    // The interstitial is shown only when the app is neither the pro version nor
                    // VIP.
                    if (!SettingsPrefs.isWeatherProVersion() && !SettingsPrefs.isAppVip()) {
                        AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(activitySettingWindowBase);
                    }
                    // The new source is stored before the reload. Result 274 is set before
                    // onBackPressed so that it goes back with the finishing screen.
                    CityRepository.setDataSource(activitySettingWindowBase.dataSourceType);
                    CityRepository.reload();
                    activitySettingWindowBase.setResult(274);
                    activitySettingWindowBase.onBackPressed();
                    return;
                } else {
                    activitySettingWindowBase.onBackPressed();
                    return;
                }
            case 4:
                DailyDetailFragment dailyDetailFragment = (DailyDetailFragment) this.actionTarget;
                // When the OW load did not fail, the click is forwarded to owLayout. Otherwise the
                // owCard is refreshed.
                if (!dailyDetailFragment.activity.isFailedOW) {
                    dailyDetailFragment.binding.owLayout.callOnClick();
                    return;
                } else {
                    dailyDetailFragment.requestRefresh(dailyDetailFragment.binding.owCard);
                    return;
                }
            case 5:
                ((WindFromDialog) this.actionTarget).dismiss();
                return;
            case 6:
                WindHolder windHolder = (WindHolder) this.actionTarget;
                Objects.requireNonNull(windHolder);
                // Opens the navigator at tab index 1.
                ActivityNavigator.startWithTab(windHolder.itemView.getContext(), 1);
                return;
            default:
                // Catches every kind above 6 and any negative kind. It sets mode 4, redraws the
                // controls and marks the layout collapsed.
                GoWeatherRadarLayout radarLayout = (GoWeatherRadarLayout) this.actionTarget;
                radarLayout.setMode(4);
                radarLayout.refreshControls();
                radarLayout.expanded = false;
                return;
        }
    }

    public CitiesActionListener(Object obj, int kind) {
        this.actionTarget = obj;
        this.actionKind = kind;
    }
}
