/*
 * Routes a click to one action chosen by mode, and each action casts target to the type it needs.
 * Mode 0 is a hidden tap counter for test mode. Modes 1 and 2 select data source 4 in two detail
 * fragments. Mode 3 requests location permission, 4 opens the AQI screen, 5 opens the main drawer,
 * and 6 reloads radar. Every other mode, negative ones included, falls to the default branch,
 * which starts a sun-moon animator and so needs a SingleSunMoonView target.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.fenvaro.weather.view.widget.view.SingleSunMoonView;

import city.location.ui.CityLocationFragment;
import app.weather.pager.WeatherMainPresenter;
import navigation.ActivityNavigator;
import ui.datasource.simple.DatasourceSimpleDetailFragment;

import java.lang.ref.WeakReference;

public final class SwitchClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SwitchClickListener2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivitySettingWindowBase activitySettingWindowBase = (ActivitySettingWindowBase) this.target;
                // The counter cycles 1..4 and then resets. The fourth tap enables testMode and
                // shows the toast. The fifth resets the count to 0 but leaves testMode on.
                int tapCount = activitySettingWindowBase.selectedIndex + 1;
                // The incremented count is stored before the checks, so taps 1 to 3 only advance
                // it.
                activitySettingWindowBase.selectedIndex = tapCount;
                if (tapCount > 4) {
                    activitySettingWindowBase.selectedIndex = 0;
                    return;
                } else if (tapCount == 4) {
                    activitySettingWindowBase.testMode = true;
                    Toast.makeText(activitySettingWindowBase.getApplicationContext(), "長按標題測試模式已開啟", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
            case 1:
                DailyDetailFragment dailyDetailFragment = (DailyDetailFragment) this.target;
                ActivitySwitchDatasourceDetailBase activitySwitchDatasourceDetailBase = dailyDetailFragment.activity;
                // The activity's newDataSource is set before the fragment updates its selection,
                // so both hold 4. Case 2 does the same through updateRadioButtons.
                activitySwitchDatasourceDetailBase.newDataSource = 4;
                dailyDetailFragment.selectDataSource(4);
                return;
            case 2:
                DatasourceSimpleDetailFragment datasourceSimpleDetailFragment = (DatasourceSimpleDetailFragment) this.target;
                ActivitySwitchDatasourceDetailBase activitySwitchDatasourceDetailBase2 = datasourceSimpleDetailFragment.activity;
                activitySwitchDatasourceDetailBase2.newDataSource = 4;
                datasourceSimpleDetailFragment.updateRadioButtons(4);
                return;
            case 3:
                CityLocationFragment cityLocationFragment = (CityLocationFragment) this.target;
                // Asks for fine and coarse location in one request. The result goes to the
                // callback that permissionLauncher was registered with.
                cityLocationFragment.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return;
            case 4:
                // The context is read from the WeakReference at click time and is null if it has
                // already been collected.
                ActivityNavigator.start((Context) ((WeakReference) this.target).get(), ActivityWeatherAqi.class);
                return;
            case 5:
                WeatherMainPresenter weatherMainPresenter = (WeatherMainPresenter) this.target;
                // menuNewPoint is hidden first, so opening the drawer from this click also clears
                // that indicator.
                weatherMainPresenter.binding.mainContent.mainTitle.menuNewPoint.setVisibility(View.GONE);
                DrawerLayout drawerLayout = weatherMainPresenter.binding.activityRoot;
                // 8388611 is Gravity.START.
                // A layout without a start drawer throws IllegalArgumentException.
                drawerLayout.openDrawer(8388611);
                return;
            case 6:
                GoWeatherRadarLayout goWeatherRadarLayout = (GoWeatherRadarLayout) this.target;
                // refresh always runs. loadRadar follows only while loaded is false, using the
                // layout's stored coordinates.
                goWeatherRadarLayout.refresh();
                if (!goWeatherRadarLayout.loaded) {
                    goWeatherRadarLayout.loadRadar(goWeatherRadarLayout.latitude, goWeatherRadarLayout.longitude);
                    return;
                }
                return;
            default:
                SingleSunMoonView singleSunMoonView = (SingleSunMoonView) this.target;
                singleSunMoonView.animator.start();
                return;
        }
    }
}
