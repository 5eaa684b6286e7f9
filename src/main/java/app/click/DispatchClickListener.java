/*
 * Runs one of ten click actions, picked by a case number fixed at construction, on a stored target
 * that each branch casts to its own type. The actions open screens: the full air-quality map with
 * a shared-element transition, the earthquake screen, the windy radar behind a gate, and the store
 * page. Others close screens, reset the UV chart's scroll and tint, forward or retry an OW
 * data-source load, show the UV dialog, or clear a text field. Any case number outside 0 to 8
 * reaches the default branch, so the target there must be a TextInputLayout. A mismatched target
 * fails with ClassCastException only when clicked.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.google.android.material.textfield.TextInputLayout;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.air.ui.BaseAqiMapActivity;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityWeatherEarthquake;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.fenvaro.weather.ui.main.WindyRadarCallback;

import java.lang.ref.WeakReference;

import app.holder.EarthquakeHolder;
import app.weather.pager.WeatherMainPresenter;
import app.weather.ui.UltravioletInfoDialog;
import navigation.ActivityNavigator;
import app.weather.support.PermissionGate;
import promoutil.AppStoreLauncher;
import weather.holder.UvIndexHolder;

/** Click listener that runs the action selected by caseId on its target. */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; final, so every click of one instance runs the same action.
     */
    public final int caseId;
    /**
     * Each branch casts this to its own type, so it must match the type expected for caseId.
     */
    public final Object target;

    public DispatchClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                AqiMapHolder t1 = (AqiMapHolder) this.target;
                Intent intent = new Intent(t1.getContext(), BaseAqiMapActivity.class);
                // The map screen gets the centre coordinates and the theme flag under the keys
                // LAT, LNG and isLight. The receiving activity has to read these same keys.
                intent.putExtra("LAT", t1.centerLat);
                intent.putExtra("LNG", t1.centerLng);
                intent.putExtra("isLight", t1.isLight);
                // shared element transition into the full map screen
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        (Activity) t1.getContext(),
                        new Pair<>(t1.fullScreenButton, t1.fullScreenButton.getTransitionName()),
                        new Pair<>(t1.mapCardView, t1.mapCardView.getTransitionName()),
                        new Pair<>(t1.tipsParent, t1.tipsParent.getTransitionName())
                );
                // The holder's context must be an Activity for the cast in the options above. Each
                // of the three shared views is paired with its transition name, so those names
                // must be set for the transition to match views on the new screen.
                ContextCompat.startActivity(
                        t1.getContext(),
                        intent,
                        options.toBundle()
                );
                break;
            case 1:
                MoonPhaseActivity t2 = (MoonPhaseActivity) this.target;
                t2.onBackPressed();
                break;
            case 2:
                ActivityWeatherTrendBase t3 = (ActivityWeatherTrendBase) this.target;
                ((ActivityWeatherTrendBaseBinding) t3.viewBinding).uvIndexScroll.smoothScrollTo(0, 0);
                float[] values = t3.uvIndexValues;
                // A null or empty value array leaves the icon's tint as it was. Otherwise the
                // first value is truncated to an int, e.g. 6.8 becomes 6, before getUvColor picks
                // the colour.
                if (values != null && values.length > 0) {
                    int v = (int) values[0];
                    ((ActivityWeatherTrendBaseBinding) t3.viewBinding).uvIndexInfo.setColorFilter(t3.getUvColor(v));
                }
                break;
            case 3:
                ActivitySwitchDatasourceDetailBase a2 = (ActivitySwitchDatasourceDetailBase) this.target;
                a2.onBackPressed();
                break;
            case 4:
                DatasourceHourlyDetailFragment t = (DatasourceHourlyDetailFragment) this.target;
                // While the OW load has not failed, the click goes to the OW layout's own handler.
                // After a failure the OW card is passed to checkAndLoad instead.
                if (!t.host.isFailedOW) {
                    t.binding.owLayout.callOnClick();
                } else {
                    t.checkAndLoad(t.binding.owCard);
                }
                break;
            case 5:
                UvIndexHolder u3 = (UvIndexHolder) this.target;
                // The dialog is handed only a weak reference to the item view's context.
                UltravioletInfoDialog.show(new WeakReference<>(u3.itemView.getContext()));
                break;
            case 6:
                EarthquakeHolder e3 = (EarthquakeHolder) this.target;
                ActivityNavigator.start(e3.itemView.getContext(), ActivityWeatherEarthquake.class);
                break;
            case 7:
                ActivityWeatherMain a3 = (ActivityWeatherMain) this.target;
                // The radar screen opens here only when showInterstitial returns false. Otherwise
                // this click does not open it, and the callback is what gets passed on.
                if (!PermissionGate.showInterstitial(a3, new WindyRadarCallback(a3))) {
                    ActivityWeatherWindyRadarBase.actionStart(a3);
                }
                break;
            case 8:
                WeatherMainPresenter t4;
                t4 = (WeatherMainPresenter) this.target;
                // The activity and the package name both come from the same weak reference, which
                // is read twice.
                Activity activity = t4.activityRef.get();
                String packageName = t4.activityRef.get().getPackageName();
                // Any exception from launching the store is printed and swallowed, so the refresh
                // below still runs.
                try {
                    AppStoreLauncher.launch(activity, packageName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the store launch succeeded.
                t4.scheduleDelayedRefresh();
                break;
            default:
                TextInputLayout c = (TextInputLayout) this.target;
                // Without an edit text the click does nothing.
                if (c.getEditText() != null) {
                    // The text is cleared in place, and a null Editable skips the clear.
                    Editable t6 = c.getEditText().getText();
                    if (t6 != null) {
                        t6.clear();
                    }

                    // Updates the end icon's drawable state after the field has been emptied.
                    c.refreshEndIconDrawableState();
                }
        }
    }

}
