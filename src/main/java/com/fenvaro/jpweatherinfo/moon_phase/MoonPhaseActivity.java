/*
 * Shows the moon's state for a given time and place. getActionIntent packs the time, time zone ID,
 * latitude and longitude into an Intent. onCreate reads them back, clamps the coordinates, sets up
 * the moon view, the star animation and the click listeners, and fills the panels with
 * updateMoonInfo. updateMoonInfo uses suncalc to compute rise and set times, age, phase, distance,
 * altitude, azimuth and illumination, then writes them to text views and the info list adapter.
 * The calendar panel is wired one second after creation. onDestroy clears the static date listener
 * and the shared calendar rows.
 */
package com.fenvaro.jpweatherinfo.moon_phase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import moondata.MoonCalculator;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvaro.jpweatherinfo.bean.CityInfo;
import com.fenvaro.jpweatherinfo.databinding.BaseCpActivityMoonPhaseBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;
import com.fenvaro.jpweatherinfo.moon_phase.stars.StarsTwinkledView;

import twinkle.StarsUpdateListener;

import forecast.ForecastLoader;

import app.click.DispatchClickListener;
import app.click.MenuClickListener;
import app.click.NavigationClickListener2;

import moon.MoonCalendarView;

import moonphase.listeners.BindingRootHider;
import moonphase.listeners.FunctionLayoutToggleClick;
import moonphase.listeners.MonthPickerClick;
import moonphase.listeners.MoonDivToggleClick;
import moonphase.listeners.MoonPhaseLayoutListener;
import moonphase.listeners.NextPhaseClick;
import moonphase.listeners.ObserverDispatcher;
import moonphase.listeners.SwitchClickListener;
import moonphase.listeners.SyncMoonToNowClick;
import moonphase.listeners.YearPickerClick;

import moonitems.MoonInfoAdapter;
import moonitems.MoonInfoItem;

import moondata.MoonData;

import org.shredzone.commons.suncalc.MoonIllumination;
import org.shredzone.commons.suncalc.MoonPosition;
import org.shredzone.commons.suncalc.MoonTimes;

import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MoonPhaseActivity extends AppCompatActivity {
    /**
     * These are the Intent extra keys: getActionIntent writes them and onCreate reads them, with
     * fallbacks when they are missing.
     */
    public static final String KEY_TIME_ZONE = "key_zone";
    public static final String KEY_TIME = "key_time";
    public static final String KEY_LONGITUDE = "key_lon";
    public static final String KEY_LAT = "key_lat";
    public BaseCpActivityMoonPhaseBinding binding;

    /**
     * The date format is pinned to Locale.US; the time and weekday formats use the default locale
     * at construction. onCreate sets all three to sTimeZone.
     */
    @NonNull
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Used for the moonrise and moonset labels, as 24-hour hours and minutes.
     */
    @NonNull
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    @NonNull
    public SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
    /**
     * Being static, this value outlives the activity. A launch without a time zone extra reuses
     * the zone from an earlier launch and falls back to the device default only while it is still
     * null.
     */
    public static TimeZone sTimeZone;
    public CityInfo cityInfo;

    @NonNull
    public final MoonData moonData = new MoonData();
    @NonNull
    public final MoonInfoAdapter moonInfoAdapter = new MoonInfoAdapter();

    /**
     * Holds the calendar panel's state; it is wired to the calendar binding in the delayed task in
     * onCreate.
     */
    public MoonPhaseController calendarController = new MoonPhaseController();

    /**
     * Starts at -1 so that the first updateMoonInfo sets the phase label, provided the computed
     * phase is not -1.
     */
    public int lastMoonPhase = -1;

    /**
     * A null time zone is stored as a null extra, which makes onCreate keep sTimeZone or use the
     * device default.
     */
    public static Intent getActionIntent(@NonNull Context context, double lat, double longitude, long time, TimeZone timeZone) {
        Intent intent = new Intent(context, MoonPhaseActivity.class);
        intent.putExtra(KEY_TIME, time);
        intent.putExtra(KEY_TIME_ZONE, timeZone == null ? null : timeZone.getID());
        intent.putExtra(KEY_LAT, lat);
        intent.putExtra(KEY_LONGITUDE, longitude);
        return intent;
    }

    /**
     * Shows the pressed icon while the moon view's autoPlaying flag is set, and the normal icon
     * otherwise.
     */
    public static void updateAutoScrollIcon(@NonNull MoonPhaseActivity activity) {
        if (activity.binding.divMoon.autoPlaying)
            activity.binding.ivAutoScroll.setImageResource(weather.forecast.storm.radar.R.drawable.ic_library_auto_rotate_btn_pressed);
        else
            activity.binding.ivAutoScroll.setImageResource(weather.forecast.storm.radar.R.drawable.ic_library_auto_rotate_btn);
    }

    /**
     * An open calendar panel consumes the first back press; only a press with the panel hidden
     * leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (binding.divCalendar.getRoot().getVisibility() == View.VISIBLE) {
            binding.divCalendar.getRoot().setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise the call
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        long startTime = System.currentTimeMillis();
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Content is drawn behind the status bar, which is why the title bar is given a top margin
        // equal to the status bar height below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setNavigationBarColor(getResources().getColor(weather.forecast.storm.radar.R.color.base_cp_moon_page_bg));

        binding = BaseCpActivityMoonPhaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int statusBarHeight = ForecastLoader.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.titleBar.setLayoutParams(layoutParams);

        cityInfo = new CityInfo();
        // With no time extra, the moon is shown for the current moment.
        long time = getIntent().getLongExtra(KEY_TIME, System.currentTimeMillis());
        String timeZoneId = getIntent().getStringExtra(KEY_TIME_ZONE);
        if (timeZoneId != null) {
            sTimeZone = TimeZone.getTimeZone(timeZoneId);
        }
        if (sTimeZone == null) {
            sTimeZone = TimeZone.getDefault();
        }
        cityInfo.mTimeZone = sTimeZone;
        dateFormat.setTimeZone(sTimeZone);
        weekdayFormat.setTimeZone(sTimeZone);
        timeFormat.setTimeZone(sTimeZone);
        // When the extras are missing, fixed default coordinates are used.
        cityInfo.mLatitude = getIntent().getDoubleExtra(KEY_LAT, 51.15);
        cityInfo.mLongitude = getIntent().getDoubleExtra(KEY_LONGITUDE, -1.81);

        // The coordinates are clamped to valid ranges: for example, a longitude of 200 becomes 180
        // and a latitude of -95 becomes -90. NaN fails both comparisons and passes through
        // unchanged.
        if (cityInfo.mLongitude < -180)
            cityInfo.mLongitude = -180;
        else if (cityInfo.mLongitude > 180)
            cityInfo.mLongitude = 180;
        if (cityInfo.mLatitude < -90)
            cityInfo.mLatitude = -90;
        else if (cityInfo.mLatitude > 90)
            cityInfo.mLatitude = 90;

        binding.divMoon.setBackground(true);
        binding.divMoon.setMoonTime(time, true, true);

        // The star animator loops forever (repeat count -1), with each 4000 ms cycle driving
        // StarsUpdateListener at a linear rate.
        StarsTwinkledView starsTwinkView = binding.startsTwinkView;
        starsTwinkView.animator.setInterpolator(new LinearInterpolator());
        starsTwinkView.animator.addUpdateListener(new StarsUpdateListener(starsTwinkView));
        starsTwinkView.animator.setDuration(4000L);
        starsTwinkView.animator.setRepeatCount(-1);
        starsTwinkView.animator.start();
        binding.divMoon.setMoonDayChangeListener(new MoonPhaseLayoutListener(this));

        // This fills the rise and set times, the info list and the phase label for the starting
        // time.
        updateMoonInfo(time);

        // The listener is static and captures this activity, so onDestroy sets it back to null.
        // Picking a date hides the calendar and moves the moon view to the chosen time, which must
        // arrive as a Long or the cast throws.
        MoonPhaseController.dateListener = value -> { binding.divCalendar.getRoot().setVisibility(View.GONE); binding.divMoon.setMoonTime((Long) value, true, true); };
        binding.ivBack.setOnClickListener(new DispatchClickListener(this, 1));
        binding.icReset.setOnClickListener(new SyncMoonToNowClick(this));
        binding.ivMoonFunList.setOnClickListener(new FunctionLayoutToggleClick(this));
        binding.ivNextFullMoon.setOnClickListener(new NextPhaseClick(this));
        binding.ivNextNewMoon.setOnClickListener(new SwitchClickListener(this, 0));
        binding.ivAutoScroll.setOnClickListener(new MoonDivToggleClick(this));
        binding.tvDay.setOnClickListener(new NavigationClickListener2(this, 1));
        binding.ivMenuMore.setOnClickListener(new MenuClickListener(this, 1));
        // A Handler built without arguments uses the current thread's looper, here the main
        // thread's. The one-second delay means the activity may already be finishing, hence the
        // check before touching views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed() && !isFinishing()) {
                    MoonPhaseController controller = calendarController;
                    BaseCpMoonCalendarLayoutBinding calendarLayoutBinding = binding.divCalendar;

                    // A failure while wiring the calendar is printed, and the shared rows are
                    // still created afterwards.
                    try {
                        calendarLayoutBinding.ivClose.setOnClickListener(new BindingRootHider(calendarLayoutBinding));
                        calendarLayoutBinding.tvDateMonth.setOnClickListener(new MonthPickerClick(controller, calendarLayoutBinding));
                        calendarLayoutBinding.tvDateYear.setOnClickListener(new YearPickerClick(controller,calendarLayoutBinding));
                        controller.initData();
                        controller.bindView(MoonPhaseActivity.this, calendarLayoutBinding);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // The calendar view is a shared singleton, so its five rows are built with
                    // this activity as context and cleared again in onDestroy.
                    MoonCalendarView moonCalendarView = MoonCalendarView.Holder.INSTANCE;
                    moonCalendarView.rowOne = moonCalendarView.createRow(MoonPhaseActivity.this);
                    moonCalendarView.rowTwo = moonCalendarView.createRow(MoonPhaseActivity.this);
                    moonCalendarView.rowThree = moonCalendarView.createRow(MoonPhaseActivity.this);
                    moonCalendarView.rowFour = moonCalendarView.createRow(MoonPhaseActivity.this);
                    moonCalendarView.rowFive = moonCalendarView.createRow(MoonPhaseActivity.this);
                    moonCalendarView.enabled = true;
                }
            }
        }, 1000);
        long endTime = System.currentTimeMillis();
    }

    @Override
    public final void onDestroy() {
        // Clearing the static listener stops it from keeping this destroyed activity reachable.
        MoonPhaseController.dateListener = null;
        BaseCpMoonCalendarLayoutBinding calendarBinding = calendarController.calendarBinding;
        if (calendarBinding != null) {
            calendarBinding.llAds.getChildCount();
        }
        // The rows hold views created with this activity's context, so they are dropped before the
        // activity goes away.
        MoonCalendarView moonCalendarView = MoonCalendarView.Holder.INSTANCE;
        moonCalendarView.rowOne = null;
        moonCalendarView.rowTwo = null;
        moonCalendarView.rowThree = null;
        moonCalendarView.rowFour = null;
        moonCalendarView.rowFive = null;
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Auto play is stopped whenever the activity leaves the screen; the icon state is not
        // changed here.
        binding.divMoon.stopAutoPlay();
    }

    /**
     * Recomputes every moon value for the given instant, read in the city's time zone, and
     * refreshes the views. It reuses the moonData fields and the adapter between calls.
     */
    public final void updateMoonInfo(long localTime) {
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = cityInfo.mTimeZone;
        if (timeZone != null) {
            calendar.setTimeZone(timeZone);
        }
        calendar.setTimeInMillis(localTime);
        cityInfo.localTime = localTime;
        cityInfo.D_YEAR = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2, which is stored as 3 for suncalc's
        // one-based month.
        cityInfo.D_MONTH = calendar.get(Calendar.MONTH) + 1;
        cityInfo.D_DAY = calendar.get(Calendar.DAY_OF_MONTH);
        cityInfo.D_HOUR = calendar.get(Calendar.HOUR_OF_DAY);
        cityInfo.D_MIN = calendar.get(Calendar.MINUTE);

        // The adapter is later given this same list object, so clearing it also empties what the
        // adapter shows until addInfo refills it.
        moonData.infoItems.clear();
        // oneDay limits the rise and set search to the day after the given local time; a time that
        // is not found stays null.
        MoonTimes.Parameters timesParameters = MoonTimes.compute().at(cityInfo.mLatitude, cityInfo.mLongitude)
                .on(cityInfo.D_YEAR, cityInfo.D_MONTH, cityInfo.D_DAY, cityInfo.D_HOUR, cityInfo.D_MIN, 1)
                .timezone(cityInfo.mTimeZone).oneDay();
        MoonTimes times = timesParameters.execute();
        ZonedDateTime riseDate = times.getRise();
        // A value of 0 marks a missing time; the labels below show it as "-:-".
        if (riseDate != null) {
            moonData.riseTime = riseDate.toInstant().toEpochMilli();
        } else {
            moonData.riseTime = 0L;
        }
        ZonedDateTime setDate = times.getSet();
        if (setDate != null) {
            moonData.setTime = setDate.toInstant().toEpochMilli();
        } else {
            moonData.setTime = 0L;
        }
        long riseMillis = moonData.riseTime;
        long setMillis = moonData.setTime;
        // Only one of rise and set was found: query again, otherwise place the missing one twelve hours away
        if (riseMillis + setMillis != 0L && (riseMillis == 0L || setMillis == 0L)) {
            // fullCycle widens the search window on the same builder, and execute then runs the
            // search again with it.
            timesParameters.fullCycle();
            MoonTimes nextTimes = timesParameters.execute();
            if (moonData.riseTime > 0L) {
                if (nextTimes.getSet() != null) {
                    moonData.setTime = nextTimes.getSet().toInstant().toEpochMilli();
                } else {
                    // 43200000 ms is 12 hours: a rise at time T with no set found gives a set time
                    // of T + 43200000.
                    moonData.setTime = moonData.riseTime + 43200000L;
                }
            } else if (nextTimes.getRise() != null) {
                moonData.riseTime = nextTimes.getRise().toInstant().toEpochMilli();
            } else {
                moonData.riseTime = moonData.setTime - 43200000L;
            }
        }

        // The age and phase are taken at the start of the local day, so every time within one day
        // gives the same age.
        long phaseTime = MoonCalculator.startOfDay(cityInfo.localTime, cityInfo.mTimeZone);
        int moonAge = moonData.moonAge = moonData.moonCalculator.getMoonAge(phaseTime, cityInfo.mTimeZone);
        moonData.moonPhase = moonData.moonCalculator.getMoonPhase(moonAge);
        moonData.addInfo(getString(weather.forecast.storm.radar.R.string.co_moon_Moonage), String.valueOf(moonData.moonAge) + " Day");

        // The position is computed for the same local date and time, with seconds at 0, and at the
        // location set on the rise and set builder.
        MoonPosition.Parameters positionParameters = MoonPosition.compute()
                .on(cityInfo.D_YEAR, cityInfo.D_MONTH, cityInfo.D_DAY, cityInfo.D_HOUR, cityInfo.D_MIN, 0)
                .timezone(cityInfo.mTimeZone).sameLocationAs(timesParameters);
        MoonPosition position = positionParameters.execute();
        // "%.01f" keeps one decimal place and uses the default locale's decimal separator; suncalc
        // gives the distance in kilometers.
        moonData.addInfo(getString(weather.forecast.storm.radar.R.string.co_moon_Distance),
                String.format(Locale.getDefault(), "%.01f", position.getDistance()) + " KM");
        moonData.addInfo(getString(weather.forecast.storm.radar.R.string.co_moon_VerticalAngle),
                String.format(Locale.getDefault(), "%.01f", position.getAltitude()) + "\u00b0");
        moonData.addInfo(getString(weather.forecast.storm.radar.R.string.co_moon_AzimuthAngle),
                String.format(Locale.getDefault(), "%.01f", position.getAzimuth()) + "\u00b0");

        // The time is copied, so changes made by the illumination builder leave the position
        // parameters untouched.
        MoonIllumination.Parameters illuminationBuilder = MoonIllumination.compute().sameTimeAs(positionParameters)
                .timezone(cityInfo.mTimeZone);
        // The illuminated fraction, from 0 to 1, is scaled to a percentage and rounded: for
        // example, 0.974 becomes 97.
        long luminance = Math.round(illuminationBuilder.execute().getFraction() * 100.0);
        // Pin the luminance on new and full moon days and keep it within range otherwise
        int age = moonData.moonAge;
        if (age == 1) {
            luminance = 0L;
        } else if (age == 15) {
            luminance = 100L;
        } else if (luminance < 1L) {
            luminance = 1L;
        } else if (luminance >= 97L) {
            // A near-full reading is lowered by the distance from age 15: at age 14 a reading of
            // 98 becomes 99, and at age 20 it becomes 95.
            luminance = 100 - Math.abs(15 - age);
        }
        moonData.addInfo(getString(weather.forecast.storm.radar.R.string.co_moon_Luminance), luminance + "%");

        // A time of 0 means no rise or set was found.
        binding.tvMoonRise.setText(moonData.riseTime == 0 ? "-:-" : timeFormat.format(moonData.riseTime));
        binding.tvMoonSet.setText(moonData.setTime == 0 ? "-:-" : timeFormat.format(moonData.setTime));
        List<MoonInfoItem> info = moonData.infoItems;
        List<MoonInfoItem> oldItems = moonInfoAdapter.items;

        // On the first call the adapter has no items, so the layout manager and adapter are
        // attached. Later calls notify each position with payload 1 but report no inserted or
        // removed items.
        if (oldItems != null && oldItems.size() != 0) {
            moonInfoAdapter.items = info;
            for (int i = 0; i < info.size(); i++) {
                moonInfoAdapter.notifyItemChanged(i, 1);
            }
        } else {
            moonInfoAdapter.items = info;
            binding.rvMoonInfo.setLayoutManager(new LinearLayoutManager(this));
            binding.rvMoonInfo.setAdapter(moonInfoAdapter);
        }

        int moonPhase = moonData.moonPhase;
        // The phase label changes only when the computed phase differs from the last one shown.
        if (lastMoonPhase != moonPhase) {
            lastMoonPhase = moonPhase;
            int resId = MoonCalculator.getPhaseName(moonPhase);
            binding.tvMoonPhase.setText(resId);
        }
    }
}
