/*
 * Dispatches view clicks to map, checkbox, navigation and dialog actions, chosen by the int kind
 * passed to the constructor. onClick casts the Object target to the type that kind needs. Kinds 0
 * to 9 return from their case, and any other value dismisses the target as a WindSpeedLevelDialog.
 * A target that does not match its kind throws ClassCastException when clicked.
 */
package app.click;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import aqi.ForecastLoader;
import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;
import app.weather.ui.ConstellationDialog;
import model.LocationInfo;
import app.weather.pager.WeatherMainPresenter;
import com.google.android.gms.maps.GoogleMap;
import data.WeatherData;
import navigation.ActivityNavigator;
import weather.holder.RadarHolder2;
import app.holder.UvIndexHolder;
import radar.dialog.WindSpeedLevelDialog;

import java.util.HashSet;

public final class RouterClickListener implements View.OnClickListener {
    /**
     * Branch selector. Values outside 0 to 9 dismiss the dialog.
     */
    public final int kind;
    /**
     * Object acted on, cast per kind in onClick.
     */
    public final Object target;

    public RouterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AqiFullMapHolder holder = (AqiFullMapHolder) this.target;
                // Switches the full map to marker type 1 only when the second option is not
                // already checked. Unlike the smaller map listener, this branch has no try/catch.
                if (!holder.markerRadioButton2.isChecked()) {
                    holder.markerRadioButton1.setChecked(false);
                    holder.markerRadioButton2.setChecked(true);
                    ForecastLoader.setMapType(1);
                    GoogleMap map = holder.googleMap;
                    if (map != null) {
                        map.clear();
                    }
                    // Clearing the marker set before fetching makes the fetch repopulate all
                    // markers in the current bounds.
                    HashSet<Integer> loadedIds = holder.visibleMarkerTypes;
                    if (loadedIds != null) {
                        loadedIds.clear();
                    }
                    holder.fetchMapData(holder.boundsQuery);
                    holder.scheduleRefresh();
                }
                return;
            }
            case 1: {
                BaseActivity activity = (ActivityAlwaysReadyBase) this.target;
                // Plain toggle: unlike the umbrella box, sunscreen changes no other checkbox.
                boolean checked = !((ActivityAlwaysReadyBaseBinding) activity.binding).sunscreenCheckBox.isChecked();
                ((ActivityAlwaysReadyBaseBinding) activity.binding).sunscreenCheckBox.setChecked(checked);
                return;
            }
            case 2:
                ((ActivityConstellationBase) this.target).refreshData();
                return;
            case 3: {
                ComponentActivity activity = (ActivityMsnNewsBase) this.target;
                activity.onBackPressed();
                return;
            }
            case 4: {
                ComponentActivity activity = (ActivityTodayAstronomicalBase) this.target;
                activity.onBackPressed();
                return;
            }
            case 5: {
                ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) this.target;
                // Source type 2 is assigned before updateCheckedRadio is called.
                activity.checkedSourceType = 2;
                activity.updateCheckedRadio();
                return;
            }
            case 6: {
                DialogFragment dialog = (ConstellationDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 7: {
                RadarHolder2 holder = (RadarHolder2) this.target;
                // a second click within 500 ms counts as a double click
                if (System.currentTimeMillis() - holder.lastClickTime < 500L) {
                    // A double click skips the location callback entirely.
                    holder.onDoubleClick();
                } else {
                    WeatherPacket packet = holder.weatherPacket;
                    // A single click with no packet or data returns before lastClickTime is set.
                    // The next click is then still measured against the earlier timestamp.
                    if (packet == null) {
                        return;
                    }
                    WeatherData weatherData = packet.getWeatherData();
                    if (weatherData == null) {
                        return;
                    }
                    LocationInfo location = weatherData.location;
                    double latitude = location.latitude;
                    double longitude = location.longitude;
                    // Hands the current location's coordinates to the holder's callback.
                    holder.locationCallback.onLocation(latitude, longitude);
                }
                // Set after either branch. Clicks at 0, 300 and 600 ms give one single click and
                // then two double clicks, since each gap is 300 ms under the 500 ms limit.
                holder.lastClickTime = System.currentTimeMillis();
                return;
            }
            case 8: {
                RecyclerView.ViewHolder holder = (UvIndexHolder) this.target;
                // Opens the navigator at tab index 4 using the row's context.
                ActivityNavigator.startWithTab(holder.itemView.getContext(), 4);
                return;
            }
            case 9: {
                WeatherMainPresenter presenter = (WeatherMainPresenter) this.target;
                // Opens the hourly screen, then schedules the presenter's delayed refresh.
                ActivityNavigator.start(presenter.activityRef.get(), ActivityWeatherHourly.class);
                presenter.scheduleDelayedRefresh();
                return;
            }
        }
        // Default path for kinds outside 0 to 9.
        DialogFragment dialog = (WindSpeedLevelDialog) this.target;
        dialog.dismiss();
    }


}
