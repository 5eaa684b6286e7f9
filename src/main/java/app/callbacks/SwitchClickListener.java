/*
 * Handles clicks for many unrelated views, choosing the action by the kind given at construction
 * and casting target to match. Kinds 0 and 1 act as back presses, and 2 and 3 forward the click to
 * a detail fragment's wwoLayout. Kind 4 only checks the holder for null, 5 delegates to
 * CityLocationMapView, and 6 and 7 open other screens. Any kind above 7 toggles the radar layer
 * card. The kind and target type must agree, or the cast throws ClassCastException on click.
 */
package app.callbacks;

import androidx.preference.PreferenceManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;
import com.fenvaro.weather.base.ui.activity.ActivityWidgetNotificationBase;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

import ui.datasource.simple.DatasourceSimpleDetailFragment;
import weather.holder.EarthquakeHolder;
import app.weather.pager.WeatherMainPresenter;
import navigation.ActivityNavigator;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import app.util.SettingsPrefs;
import weather.forecast.storm.radar.R;

public final class SwitchClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public SwitchClickListener(Object target, int flags) {
        this.kind = flags;
        this.target=target;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ComponentActivity activityWeatherRadarBase = (ActivityWeatherRadarBase) target;
                activityWeatherRadarBase.onBackPressed();
                break;
            case 1:
                ComponentActivity activityWidgetNotificationBase = (ActivityWidgetNotificationBase) target;
                activityWidgetNotificationBase.onBackPressed();
                break;
            // callOnClick runs the layout's own listener, so kinds 2 and 3 behave like a tap on
            // wwoLayout.
            case 2:
                ((DailyDetailFragment) this.target).binding.wwoLayout.callOnClick();
                break;
            case 3:
                ((DatasourceSimpleDetailFragment) this.target).binding.wwoLayout.callOnClick();
                break;
            case 4:
                EarthquakeHolder earthquakeHolder = (EarthquakeHolder) target;
                Objects.requireNonNull(earthquakeHolder);
                break;
            case 5:
                CityLocationMapView.handleClick((CityLocationMapView) target);
                break;
            case 6:
                // The context is held weakly; if it was collected, null is what reaches
                // ActivityNavigator.start.
                ActivityNavigator.start((Context) ((WeakReference) target).get(), ActivityWeatherAqi.class);
                break;
            case 7:
                WeatherMainPresenter presenter = (WeatherMainPresenter) target;
                // Starts the screen from the presenter's activity, then asks the presenter to
                // schedule its delayed refresh.
                presenter.activityRef.get().startActivity(new Intent(presenter.activityRef.get(), GiftWithGameActivity.class));
                presenter.scheduleDelayedRefresh();
                break;
            default:
                // Toggle the radar layer card
                GoWeatherRadarLayout radarLayout = (GoWeatherRadarLayout) target;
                // The flag flips first, so the branch follows the new state. Showing the card
                // swaps in a close icon, hides the zoom and my-location controls, and notifies the
                // layer listener if one is set.
                radarLayout.layerCardShown = !radarLayout.layerCardShown;

                if (radarLayout.layerCardShown) {
                    radarLayout.binding.btnLayer.setImageResource(R.drawable.ic_round_close_24);
                    radarLayout.binding.layerCard.setVisibility(View.VISIBLE);
                    radarLayout.binding.mapZoomCard.setVisibility(View.GONE);
                    radarLayout.binding.btnLocationMy.setVisibility(View.GONE);
                    GoWeatherRadarLayout.LayerListener listener = radarLayout.layerListener;
                    if (listener != null) {
                        listener.onLayerShown();
                    }
                } else {
                    // Closing restores the button icon for the saved layer, found by that layer's
                    // index, and clears any rotation before hiding the card.
                    int index = SettingsPrefs.indexOfLayer(SettingsPrefs.getGoLayer());
                    radarLayout.binding.btnLayer.setImageResource(radarLayout.getLayerIcon(index));
                    radarLayout.binding.btnLayer.setRotation(0.0f);
                    radarLayout.hideLayerCard();
                }
                // Both branches set layer_showed to true, so it records that the card was toggled
                // at least once.
                PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("layer_showed", true).apply();
                break;
        }

    }

}
