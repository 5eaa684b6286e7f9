/*
 * Dispatches a click by actionKind to actionTarget, which each branch casts to its own type, as
 * CitiesActionListener does. The kinds handle the arc animation, AqiBaseFragment's back button,
 * and search and edit mode on the manage list. Others open the wind and alarm screens, handle
 * data-source cards and open the radar setting dialog, while unmatched kinds start the UV line
 * animator. A mismatched pair fails with ClassCastException in the cast.
 */
package app.click;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.air.ui.AqiArcHolder;
import com.fenvaro.air.widget.GradualAqiArcView;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityWeatherAlarm;
import com.fenvaro.weather.ui.activity.ActivityWeatherManage;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.fenvaro.weather.view.widget.UvIndexLineView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import app.adapters.CurrentLinearAdapter;
import app.forecast.LocationManageAdapter;
import app.holder.MainHeaderHolder;
import aqihost.AppContextProvider;
import model.HourlyForecast;
import model.LocationInfo;
import navigation.ActivityNavigator;
import radar.dialog.RadarSettingDialog;
import radar.dialog.WindSpeedLevelDialog;
import weather.forecast.storm.radar.R;
import weather.holder.WindHolder;
import app.weather.ui.WindFromDialog;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionKind;
    public final Object actionTarget;

    @Override
    public final void onClick(View v) {
        switch (this.actionKind) {
            case 0:
                GradualAqiArcView arcView = ((AqiArcHolder) this.actionTarget).arcView;
                ValueAnimator animator = arcView.animator;
                // The animator starts only when it exists and is idle, so taps during a running
                // animation are ignored.
                if (animator != null && !animator.isRunning()) {
                    arcView.animator.start();
                    return;
                }
                return;
            case 1:
                AqiBaseFragment aqiBaseFragment = (AqiBaseFragment) this.actionTarget;
                Objects.requireNonNull(aqiBaseFragment);
                // getChildFragmentManager throws IllegalStateException when the fragment has no
                // host. The catch prints the trace and does nothing else.
                try {
                    int backStackCount = aqiBaseFragment.getChildFragmentManager().getBackStackEntryCount();
                    // With more than one entry on the child manager's back stack, the click stays
                    // inside this fragment and restores the city title and cities button.
                    // Otherwise the activity handles back.
                    if (backStackCount > 1) {
                        // For example, after the cities list is added the stack holds 2 entries.
                        // This pop removes the list and shows the main fragment again, with the
                        // title reloaded from cityId, which the city listener may have changed.
                        aqiBaseFragment.getChildFragmentManager().popBackStack();
                        LocationInfo cityData = AppContextProvider.delegate.getCityData(aqiBaseFragment.cityId);
                        if (cityData != null) {
                            aqiBaseFragment.titleView.setText(cityData.name);
                        }
                        aqiBaseFragment.updateCitiesVisibility(true);
                        return;
                    } else if (aqiBaseFragment.getActivity() != null) {
                        // Without an activity the click does nothing.
                        aqiBaseFragment.getActivity().onBackPressed();
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                LocationManageAdapter.ManageListener manageListener = ((LocationManageAdapter.ItemViewHolder) this.actionTarget).adapter.listener2;
                // With no listener2 set, nothing happens. Otherwise the listener is cast to the
                // manage activity's own listener to reach its search view.
                if (manageListener != null) {
                    BaseActivity baseActivity = ((ActivityWeatherManage.ActivityWeatherManageListener) manageListener).activity;
                    ((ActivityWeatherManageBaseBinding) baseActivity.viewBinding).searchView.callOnClick();
                    return;
                }
                return;
            case 3:
                CurrentLinearAdapter.LinearViewHolder linearViewHolder = (CurrentLinearAdapter.LinearViewHolder) this.actionTarget;
                int initialCode = CurrentLinearAdapter.LinearViewHolder.INITIAL_STATE;
                Objects.requireNonNull((CurrentLinearAdapter.LinearViewHolder)linearViewHolder);
                WindSpeedLevelDialog.show(new WeakReference<Context>(linearViewHolder.itemView.getContext()));
                return;
            case 4:
                ActivityCitiesSearchBase searchActivity = (ActivityCitiesSearchBase) this.actionTarget;
                // The text is cleared only when there is an editable to clear, and the locations
                // are reloaded in every case.
                if (((ActivityCitiesSearchBaseBinding) searchActivity.viewBinding).viewSearchTv.getText() != null) {
                    ((ActivityCitiesSearchBaseBinding) searchActivity.viewBinding).viewSearchTv.getText().clear();
                }
                searchActivity.loadLocations();
                return;
            case 5:
                ActivitySettingWindowBase activitySettingWindowBase = (ActivitySettingWindowBase) this.actionTarget;
                activitySettingWindowBase.onBackPressed();
                return;
            case 6:
                ActivityWeatherManageBase manageActivity = (ActivityWeatherManageBase)this.actionTarget;
                LocationManageAdapter adapter = manageActivity.adapter;
                // selectable is set before the notify, so rows rebind in selection mode. The
                // "SWITCH_MODE" payload allows a partial rebind, and an empty list skips the
                // notify.
                adapter.selectable = true;
                if (adapter.getItemCount() > 0) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "SWITCH_MODE");
                }
                ((ActivityWeatherManageBaseBinding)manageActivity.viewBinding).backBtn.setImageResource(R.drawable.ic_round_close_24);
                ((ActivityWeatherManageBaseBinding)manageActivity.viewBinding).searchView.setVisibility(View.GONE);
                ((ActivityWeatherManageBaseBinding)manageActivity.viewBinding).editBtn.setVisibility(View.GONE);
                ((ActivityWeatherManageBaseBinding)manageActivity.viewBinding).locateBtn.clearAnimation();
                ((ActivityWeatherManageBaseBinding)manageActivity.viewBinding).locateBtn.setVisibility(View.GONE);
                ((ActivityWeatherManageBaseBinding)manageActivity.viewBinding).viewTempUnit.setVisibility(View.GONE);
                // The title is refreshed after the toolbar has switched to edit mode.
                manageActivity.updateTitle();
                return;
            case 7:
                // Scrolls feelLikeScroll back to its top-left origin.
                BaseActivity trendActivity = (ActivityWeatherTrendBase) this.actionTarget;
                ((ActivityWeatherTrendBaseBinding)trendActivity.viewBinding).feelLikeScroll.smoothScrollTo(0, 0);
                return;
            case 8:
                DailyDetailFragment dailyDetailFragment = (DailyDetailFragment) this.actionTarget;
                // Same as CitiesActionListener kind 4, for the WB card.
                if (!dailyDetailFragment.activity.isFailedWB) {
                    dailyDetailFragment.binding.wbLayout.callOnClick();
                    return;
                } else {
                    dailyDetailFragment.requestRefresh(dailyDetailFragment.binding.wbCard);
                    return;
                }
            case 9:
                ((DatasourceHourlyDetailFragment) this.actionTarget).binding.owLayout.callOnClick();
                return;
            case 10:
                WindHolder windHolder = (WindHolder) this.actionTarget;
                WeatherPacket weatherPacket = windHolder.weatherPacket;
                // Without a packet or a current hour, no dialog is shown.
                if (weatherPacket == null) {
                    return;
                }
                HourlyForecast hourlyWeatherNow = weatherPacket.getHourlyWeatherNow();
                if (hourlyWeatherNow != null) {
                    WindFromDialog.show(new WeakReference<>(windHolder.itemView.getContext()), hourlyWeatherNow.id, false);
                    return;
                }
                return;
            case 11:
                MainHeaderHolder mainHeaderHolder = (MainHeaderHolder) this.actionTarget;
                ActivityNavigator.start(mainHeaderHolder.itemView.getContext(), ActivityWeatherAlarm.class);
                return;
            case 12:
                GoWeatherRadarLayout goWeatherRadarLayout = (GoWeatherRadarLayout) this.actionTarget;
                Objects.requireNonNull(goWeatherRadarLayout);
                // The context is held weakly, then cast to AppCompatActivity to reach the support
                // manager.
                WeakReference weakReference = new WeakReference(goWeatherRadarLayout.getContext());
                RadarSettingDialog.Listener listener = goWeatherRadarLayout.settingListener;
                RadarSettingDialog radarSettingDialog = new RadarSettingDialog();
                FragmentManager supportFragmentManager = ((AppCompatActivity)((Context)weakReference.get())).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                radarSettingDialog.show(transaction, "DialogRadarSetting");
                radarSettingDialog.listener = listener;
                // closeLayerMenu runs 300 ms later on contentView's queue, after the dialog has
                // been requested.
                goWeatherRadarLayout.contentView.postDelayed(goWeatherRadarLayout::closeLayerMenu, 300);
                return;
            // Catches every kind above 12 and any negative kind, and starts the UV animator
            // without checking its state.
            default:
                ((UvIndexLineView) this.actionTarget).animator.start();
                return;
        }
    }

    public ClickActionListener(Object obj, int kind) {
        this.actionKind = kind;
        this.actionTarget = obj;
    }
}
