/*
 * Runs one of eight click actions, picked by a case number passed to the constructor, on a target
 * cast to the type each branch needs. The branches toggle and save the air-quality tips setting,
 * fill and show the moon calendar, close screens, and show the trend dialog. Others select data
 * source 3, dismiss the sunrise-sunset dialog, or open a screen on tab 4. The switch has no
 * default branch, so the target is never touched for other case numbers.
 */
package app.click;

import android.content.Context;
import android.view.View;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseController;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

import java.lang.ref.Reference;

import app.weather.ui.SunriseSunsetDialog;
import calendar.MoonCalendarAdapter;
import aqi.ForecastLoader;
import moon.MoonCalendarView;
import navigation.ActivityNavigator;
import app.prefs.PreferenceStore;
import aqihost.AppContextProvider;
import weather.holder.UvIndexHolder;

/** Click listener that runs the action selected by caseId on its target. */
public final class NavigationClickListener2 implements View.OnClickListener {

    /**
     * caseId picks the branch in onClick, and target must match that branch's cast. Values outside
     * 0 to 7 do nothing.
     */
    public final int caseId;
    /**
     * Each branch casts this to its own type, so it must match the type expected for caseId.
     */
    public final Object target;

    public NavigationClickListener2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                AqiMapHolder t1 = (AqiMapHolder) this.target;
                // The new value is the inverse of the switch's current state. It is saved under
                // tips_air_level, and the switch itself is then passed to applyTipsSwitch.
                boolean checked = !t1.tipsSwitch.isChecked();
                Reference<?> contextRef = ForecastLoader.contextRef;
                // fall back to the application context when no context reference is set
                PreferenceStore.writeBoolean(contextRef == null ? AppContextProvider.appContext : (Context) contextRef.get(), "tips_air_level", checked);
                t1.applyTipsSwitch(t1.tipsSwitch);
                break;
            case 1:
                MoonPhaseActivity t2 = (MoonPhaseActivity) this.target;
                // Nothing happens unless the moon calendar holder is enabled.
                if (MoonCalendarView.Holder.INSTANCE.enabled) {
                    long start1 = System.currentTimeMillis();
                    MoonPhaseController controller = t2.calendarController;
                    BaseCpMoonCalendarLayoutBinding divCalendar = t2.binding.divCalendar;
                    // The calendar's position and time both come from the moon view's last time.
                    long moonLastTime = t2.binding.divMoon.getMoonLastTime();
                    // The controller is pointed at this binding before its pager is configured
                    // below.
                    controller.calendarBinding = divCalendar;
                    // Unregistering first keeps the page listener registered once, even when the
                    // calendar is opened repeatedly.
                    divCalendar.viewpageDateSelect.unregisterOnPageChangeCallback(controller.pageListener);
                    divCalendar.viewpageDateSelect.registerOnPageChangeCallback(controller.pageListener);
                    int position = controller.findPosition(moonLastTime);
                    controller.updateTime(moonLastTime);
                    // The adapter is created and attached only on the first open. Later opens keep
                    // it and only assign controller.days as its items.
                    if (controller.adapter == null) {
                        MoonCalendarAdapter adapter = new MoonCalendarAdapter();
                        controller.adapter = adapter;
                        adapter.items = controller.days;
                        divCalendar.viewpageDateSelect.setAdapter(adapter);
                    } else {
                        controller.adapter.items = controller.days;
                    }
                    // Passing false jumps straight to the found page without a scroll animation.
                    divCalendar.viewpageDateSelect.setCurrentItem(position, false);
                    int childCount = divCalendar.llAds.getChildCount();
                    long end1 = System.currentTimeMillis();

                    // The calendar is made visible only after its pager has been set up.
                    t2.binding.divCalendar.getRoot().setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ActivityWeatherDailyBase act2 = (ActivityWeatherDailyBase) this.target;
                act2.onBackPressed();
                break;
            case 3:
                ActivityWeatherManageBase act3 = (ActivityWeatherManageBase) this.target;
                act3.onBackPressed();
                break;
            case 4:
                ActivityWeatherTrendBase act4 = (ActivityWeatherTrendBase) this.target;
                act4.showTrendDialog();
                break;
            case 5:
                DatasourceHourlyDetailFragment t = (DatasourceHourlyDetailFragment) this.target;
                // The host's newDataSource is set to 3 before selectDataSource(3) is called, so
                // both hold the same source.
                t.host.newDataSource = 3;
                t.selectDataSource(3);
                break;
            case 6:
                SunriseSunsetDialog s = (SunriseSunsetDialog) this.target;
                s.dismiss();
                break;
            case 7:
                UvIndexHolder u2 = (UvIndexHolder) this.target;
                // Opens the screen on tab 4, using the item view's context.
                ActivityNavigator.startWithTab(u2.itemView.getContext(), 4);
                break;
        }
    }
}
