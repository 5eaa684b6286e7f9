/*
 * Runs one of nine click actions, picked by a case number fixed at construction, on a single
 * stored target object. onClick switches on that number and casts the target to the type that
 * branch expects. The actions move the air-quality map camera, flip a checkbox, apply a
 * data-source choice and close its screen, forward or retry a WB load, show the UV dialog, close
 * the maps screen, and open the data-source or widget screens. Any number outside 0 to 7 falls to
 * the default branch, which shares a store link through the main presenter. A target of the wrong
 * type for its case throws ClassCastException at click time, not when the listener is built.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityJmaMaps;
import com.fenvaro.weather.ui.activity.ActivityWeatherDataSource;
import com.fenvaro.weather.ui.activity.ActivityWeatherWidget;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;

import analytics.AnalyticsTracker;
import app.holder.DataSourceHolder;
import app.weather.pager.WeatherMainPresenter;
import app.weather.ui.UltravioletInfoDialog;
import repository.CityRepository;
import navigation.ActivityNavigator;
import weather.holder.UvIndexHolder;
import weather.forecast.storm.radar.R;

/** Click listener that runs the action selected by caseId on its target. */
public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Picks the branch in onClick; it is final, so one instance runs the same action on every
     * click.
     */
    public final int caseId;
    /**
     * Untyped receiver of the action; each branch casts it, so its runtime type must match the
     * type the branch for caseId expects.
     */
    public final Object target;

    public ActionClickListener2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                AqiMapHolder t1 = (AqiMapHolder) this.target;
                // Skipped while the map is null, so a click before the map is ready does nothing.
                if (t1.googleMap != null) {
                    // Animates to zoom 12, centred on the last stored latitude and longitude.
                    t1.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(t1.lastLat, t1.lastLng), 12.0F));
                }
                break;
            case 1:
                ActivityAlwaysReadyBase activityAlwaysReadyBase = (ActivityAlwaysReadyBase) this.target;
                // Flips the rain checkbox by writing back the inverse of its state, e.g. checked
                // becomes unchecked.
                boolean checked = !((ActivityAlwaysReadyBaseBinding) activityAlwaysReadyBase.viewBinding).rainCheckBox.isChecked();
                ((ActivityAlwaysReadyBaseBinding) activityAlwaysReadyBase.viewBinding).rainCheckBox.setChecked(checked);
                break;
            case 2:
                ActivitySwitchDatasourceBase u4 = (ActivitySwitchDatasourceBase) this.target;
                // -1 means no choice was made, and a choice equal to the current source is no
                // change. Only a real change stores and reloads the source, logs it and shows an
                // interstitial. Example: selected 2 and checked 3 saves 3; checked 2 only closes
                // the screen.
                if (u4.checkedSourceType != -1 && u4.checkedSourceType != u4.selectedSourceType) {
                    CityRepository.setDataSource(u4.checkedSourceType);
                    CityRepository.reload();
                    AnalyticsTracker.logSettingChanged(12);
                    AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(u4);
                }
                // Runs in both cases, so the screen closes whether or not the source changed.
                u4.onBackPressed();
                break;
            case 3:
                DatasourceHourlyDetailFragment t;
                t = (DatasourceHourlyDetailFragment) this.target;
                // While the WB load has not failed, the click is forwarded to the WB layout's own
                // handler. After a failure the WB card goes to checkAndLoad instead.
                if (!t.host.isFailedWB) {
                    t.binding.wbLayout.callOnClick();
                } else {
                    t.checkAndLoad(t.binding.wbCard);
                }
                break;

            case 4:
                UvIndexHolder u3 = (UvIndexHolder) this.target;
                // The dialog is given only a weak reference to the item view's context.
                UltravioletInfoDialog.show(new WeakReference<>(u3.itemView.getContext()));
                break;
            case 5:
                ActivityJmaMaps u = (ActivityJmaMaps) this.target;
                u.onBackPressed();
                break;
            case 6:
                DataSourceHolder d = (DataSourceHolder) this.target;
                ActivityWeatherDataSource.actionStart(d.itemView.getContext());
                break;
            case 7:
                ActivityWeatherMain u2 = (ActivityWeatherMain) this.target;
                ActivityNavigator.start(u2, ActivityWeatherWidget.class);
                break;
            default:
                WeatherMainPresenter t2 = (WeatherMainPresenter) this.target;
                // share
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The link is built from the running app's package name, so it names whichever
                // package is installed.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + t2.activityRef.get().getPackageName());
                t2.activityRef.get().startActivity(Intent.createChooser(intent, t2.activityRef.get().getResources().getString(R.string.co_share)));
                // Called only after the chooser has been started.
                t2.scheduleDelayedRefresh();
        }
    }
}
