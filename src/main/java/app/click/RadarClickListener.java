/*
 * Dispatches view clicks to radar, map and data source actions, chosen by the int kind set at
 * construction. The Object target is cast in onClick to the type that kind needs. Kinds 0 to 4
 * return from their case. Any other value runs the final path on a GoWeatherRadarLayout.
 */
package app.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.ui.activity.ActivityJmaMaps;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.gms.maps.model.LatLng;
import app.weather.pager.ViewClickDelegate;
import app.weather.pager.WeatherMainPresenter;
import com.google.android.gms.maps.GoogleMap;
import navigation.ActivityNavigator;
import app.weather.support.PermissionGate;
import ui.datasource.simple.DatasourceSimpleDetailFragment;
import weather.forecast.storm.radar.R;

public final class RadarClickListener implements View.OnClickListener {
    /**
     * Branch selector. Values outside 0 to 4 use the radar layout path.
     */
    public final int kind;
    /**
     * Object acted on, cast per kind in onClick.
     */
    public final Object target;

    public RadarClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AqiFullMapHolder holder = (AqiFullMapHolder) this.target;
                GoogleMap map = holder.googleMap;
                if (map != null) {
                    // Recentres on the holder's last known coordinates at zoom 12, moving without
                    // animation. Does nothing before the map exists.
                    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(holder.lastLat, holder.lastLng), 12.0F));
                }
                return;
            }
            case 1: {
                ComponentActivity activity = (ActivityWeatherHourlyBase) this.target;
                activity.onBackPressed();
                return;
            }
            case 2: {
                ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) this.target;
                // With ow data available, the click behaves like a tap on the ow card. When the
                // source has no data, the activity is asked to refresh that source, with the card
                // passed in.
                if (!activity.owNoData) {
                    ((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).owCard.callOnClick();
                } else {
                    activity.refreshSource(((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).owCard);
                }
                return;
            }
            case 3: {
                DatasourceSimpleDetailFragment fragment = (DatasourceSimpleDetailFragment) this.target;
                // Same choice for the wb source: a normal tap when it has not failed, a retry
                // against the wb card when it has.
                if (!fragment.activity.isFailedWB) {
                    fragment.binding.wbLayout.callOnClick();
                } else {
                    fragment.retryLoad(fragment.binding.wbCard);
                }
                return;
            }
            case 4: {
                WeatherMainPresenter presenter = (WeatherMainPresenter) this.target;
                // The fullscreen button may be absent from the maps layout, which decides between
                // the two paths below.
                View fullscreenButton = presenter.binding.mapsLayout.findViewById(R.id.base_jma_web_btn_fullscreen);
                if (fullscreenButton != null) {
                    // If showInterstitial returns false, the button is clicked at once. On true,
                    // the click is left to the ViewClickDelegate wrapping the button.
                    if (!PermissionGate.showInterstitial(presenter.activityRef.get(), new ViewClickDelegate(fullscreenButton))) {
                        fullscreenButton.callOnClick();
                    }
                } else {
                    // Without a fullscreen button, the JMA maps screen is opened instead.
                    ActivityNavigator.start(presenter.activityRef.get(), ActivityJmaMaps.class);
                }
                // Runs on both paths above.
                presenter.scheduleDelayedRefresh();
                return;
            }
        }
        // Default path: switches the radar to layer 3 and refreshes it. autoRefresh is cleared
        // only after the refresh call.
        GoWeatherRadarLayout layout = (GoWeatherRadarLayout) this.target;
        layout.switchLayer(3);
        layout.refresh();
        layout.autoRefresh = false;
    }


}
