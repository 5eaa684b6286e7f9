/*
 * Shows the sun's daily timeline for one place. The activity reads coordinates, a time and a time
 * zone ID from its launch Intent, computes sunrise, sunset and several twilight boundaries with
 * commons-suncalc, and pushes them into a SunRiseAndSetTrendView and a set of text views.
 * startAction packs those extras. onCreate must call initCity before updateSunInfo, because
 * initCity sets the CityInfo and the formatters' zone that updateSunInfo reads. Times are held as
 * epoch milliseconds, with 0 or -1 meaning no value.
 */
package com.fenvaro.jpweatherinfo.sun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.NavigationClickListener;

import com.fenvaro.jpweatherinfo.bean.CityInfo;
import com.fenvaro.jpweatherinfo.databinding.BaseCpActivityLibrarySunInfoBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpFragmentSunInfoBinding;
import com.fenvaro.jpweatherinfo.sun_moo_path.SunRiseAndSetTrendView;

import forecast.ForecastLoader;

import org.shredzone.commons.suncalc.SunTimes;

import sun.ui.SunDateClickListener;
import sun.ui.SunPathAnimClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SunInfoActivity extends AppCompatActivity {

    public static final String KEY_CITY_NAME = "city_name";
    public static final String KEY_TIME = "key_time";
    public static final String KEY_TIME_ZONE = "key_zone";
    public static final String KEY_LAT = "key_lat";
    public static final String KEY_LONGITUDE = "key_lon";
    /**
     * The zone travels as its ID string, or as null when none is given, and initCity turns it back
     * into a TimeZone.
     */
    public static void startAction(Context context, String cityName, double lat, double lon, long time, TimeZone timeZone) {
        Intent starter = new Intent(context, SunInfoActivity.class);
        starter.putExtra(KEY_TIME, time);
        starter.putExtra(KEY_TIME_ZONE, timeZone == null ? null : timeZone.getID());
        starter.putExtra(KEY_LAT, lat);
        starter.putExtra(KEY_LONGITUDE, lon);
        starter.putExtra(KEY_CITY_NAME, cityName);
        context.startActivity(starter);
    }

    /**
     * Both formats use the device locale and get the city's zone in initCity; timeFormat prints a
     * 12-hour clock with the am/pm marker first.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("a: hh:mm", Locale.getDefault());
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault());
    public BaseCpActivityLibrarySunInfoBinding binding;
    public CityInfo cityInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, so the title is dropped
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setNavigationBarColor(getResources().getColor(android.R.color.black));

        binding = BaseCpActivityLibrarySunInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout flags let content extend under the transparent status bar, so the title bar
        // is pushed down by the status bar height.
        int statusBarHeight = ForecastLoader.getStatusBarHeight(SunInfoActivity.this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.titleBar.setLayoutParams(layoutParams);

        binding.ivBack.setOnClickListener(new NavigationClickListener(SunInfoActivity.this, 1));
        binding.includeInfoLayout.sunMovePathView.setOnClickListener(new SunPathAnimClickListener(this));
        binding.ivCaledarSelect.setOnClickListener(new SunDateClickListener(this));
        // Without a time extra, the current moment is used.
        long time = getIntent().getLongExtra(KEY_TIME, System.currentTimeMillis());
        String cityName = getIntent().getStringExtra(KEY_CITY_NAME);
        if (!TextUtils.isEmpty(cityName)) {
            binding.tvTitle.setText(cityName);
            binding.tvTitle.setSelected(true);
        }
        initCity(time);
        updateSunInfo();

        binding.divAdLayout.getChildCount();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes any views still held in divAdLayout when the activity is destroyed.
        if (binding.divAdLayout.getChildCount() != 0) {
            binding.divAdLayout.removeAllViews();
        }
    }

    /**
     * When no zone ID was passed, the device default zone is used; an unrecognised ID yields GMT
     * from TimeZone.getTimeZone rather than null.
     */
    public final void initCity(long time) {
        cityInfo = new CityInfo();
        // Initialize time zone
        String timeZoneId = getIntent().getStringExtra(KEY_TIME_ZONE);
        TimeZone timeZone = timeZoneId == null ? null : TimeZone.getTimeZone(timeZoneId);
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        timeFormat.setTimeZone(timeZone);
        dateTimeFormat.setTimeZone(timeZone);

        // Missing coordinate extras fall back to latitude 51.15 and longitude -1.81.
        cityInfo.mLatitude = getIntent().getDoubleExtra(KEY_LAT, 51.15);
        cityInfo.mLongitude = getIntent().getDoubleExtra(KEY_LONGITUDE, -1.81);
        // The createCityInfo result replaces the object made above; updateSunInfo later reads its
        // localTime, mTimeZone, mLatitude and mLongitude.
        cityInfo = CityInfo.createCityInfo(getIntent().getDoubleExtra(KEY_LAT, 51.15),
                getIntent().getDoubleExtra(KEY_LONGITUDE,-1.81),
                time, timeZone);
    }

    /**
     * Computes the sun events for the calendar day of cityInfo.localTime in the city's zone, feeds
     * rise and set into the trend view as hours and control points, and fills the time labels.
     * Returns at once if initCity has not run.
     */
    public final void updateSunInfo() {
        if (cityInfo == null) {
            return;
        }
        long time = cityInfo.localTime;
        Calendar cal = Calendar.getInstance();
        if (cityInfo.mTimeZone != null) {
            cal.setTimeZone(cityInfo.mTimeZone);
        }
        // The date is read in the city's zone, so a moment just after midnight there is not taken
        // as the previous day in the device zone.
        cal.setTimeInMillis(time);
        cityInfo.D_YEAR = cal.get(Calendar.YEAR);
        cityInfo.D_MONTH = cal.get(Calendar.MONTH) + 1;
        cityInfo.D_DAY = cal.get(Calendar.DAY_OF_MONTH);
        cityInfo.D_HOUR = cal.get(Calendar.HOUR_OF_DAY);
        cityInfo.D_MIN = cal.get(Calendar.MINUTE);

        // The parameters are fixed to 00:00:01 local time on that date. Each twilight query below
        // copies them, so only the twilight setting differs.
        SunTimes.Parameters builder = SunTimes.compute().at(cityInfo.mLatitude, cityInfo.mLongitude)// Latitude and longitude
                .on(cityInfo.D_YEAR, cityInfo.D_MONTH, cityInfo.D_DAY, 0, 0, 1)// Year, month, and day
                .timezone(cityInfo.mTimeZone);
        SunTimes orgTimes = builder.execute();

        boolean isAllDay = false;
        boolean isNight = false;
        long sunriseTime = 0;
        long sunsetTime = 0;
        // Always up or always down sets the all-day or all-night flag and leaves sunrise and
        // sunset at 0. That also skips building the path below, as does a missing rise or set.
        if (orgTimes.isAlwaysUp()) {
            isAllDay = true;
        } else if (orgTimes.isAlwaysDown()) {
            isNight = true;
        } else {
            sunriseTime = orgTimes.getRise() == null ? 0 : orgTimes.getRise().toInstant().toEpochMilli();
            if (orgTimes.getNoon() != null) {
                orgTimes.getNoon().toInstant().toEpochMilli();
            }
            sunsetTime = orgTimes.getSet() == null ? 0 : orgTimes.getSet().toInstant().toEpochMilli();
        }

        // Each twilight run changes the sun altitude at which rise and set are reported. The rise
        // serves as the morning boundary and the set as the evening one, with -1 when the library
        // returns no time.
        SunTimes blTimes = builder.copy().twilight(SunTimes.Twilight.BLUE_HOUR).execute();
        long blueMorningStart = blTimes.getRise() == null ? -1 : blTimes
                .getRise().toInstant().toEpochMilli();
        long blueMorningEnd = blTimes.getSet() == null ? -1 : blTimes
                .getSet().toInstant().toEpochMilli();
        SunTimes glTimes = builder.copy().twilight(SunTimes.Twilight.GOLDEN_HOUR).execute();
        long goldenMorningStart = glTimes.getRise() == null ? -1 : glTimes
                .getRise().toInstant().toEpochMilli();
        long goldenMorningEnd = glTimes.getSet() == null ? -1 : glTimes
                .getSet().toInstant().toEpochMilli();
        SunTimes nightTimes = builder.copy().twilight(SunTimes.Twilight.NIGHT_HOUR).execute();
        long nightStart = nightTimes.getRise() == null ? -1 : nightTimes.getRise()
                .toInstant().toEpochMilli();
        long nightEnd = nightTimes.getSet() == null ? -1 : nightTimes.getSet()
                .toInstant().toEpochMilli();

        SunTimes ciTimes = builder.copy().twilight(SunTimes.Twilight.CIVIL).execute();
        long civilStart = ciTimes.getRise() == null ? -1 : ciTimes.getRise().toInstant().toEpochMilli();
        long civilEnd = ciTimes.getSet() == null ? -1 : ciTimes.getSet().toInstant().toEpochMilli();

        SunTimes naTimes = builder.copy().twilight(SunTimes.Twilight.NAUTICAL).execute();
        long nauticalStart = naTimes.getRise() == null ? -1 : naTimes
                .getRise().toInstant().toEpochMilli();
        long nauticalEnd = naTimes.getSet() == null ? -1 : naTimes
                .getSet().toInstant().toEpochMilli();

        SunTimes asTimes = builder.copy().twilight(SunTimes.Twilight.ASTRONOMICAL).execute();
        long astronomicalEnd = asTimes.getSet() != null ? asTimes.getSet().toInstant().toEpochMilli() : -1;
        SunRiseAndSetTrendView trendView = binding.includeInfoLayout.sunMovePathView;
        trendView.allDay = isAllDay;
        trendView.allNight = isNight;

        TimeZone timeZone = cityInfo.mTimeZone;
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        long currentTime = System.currentTimeMillis();
        // Turn the sun icon drawable into a bitmap for drawing on the path
        if (trendView.getIconDrawableResId() != 0) {
            Drawable drawable = trendView.getContext().getDrawable(trendView.getIconDrawableResId());
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            trendView.iconBitmap = bitmap;
            trendView.iconRect = new Rect(0, 0, trendView.iconBitmap.getWidth(), trendView.iconBitmap.getHeight());
        }

        trendView.sunriseTime = sunriseTime;
        trendView.sunsetTime = sunsetTime;
        if (timeZone != null) {
            trendView.calendar.setTimeZone(timeZone);
        }
        // Rise, set and the current time become hours through the view's calendar after it has
        // taken the city's zone.
        trendView.sunriseHour = trendView.getHourOfDay(trendView.calendar, trendView.sunriseTime);
        trendView.sunsetHour = trendView.getHourOfDay(trendView.calendar, trendView.sunsetTime);
        trendView.currentHour = trendView.getHourOfDay(trendView.calendar, currentTime);

        trendView.pathPoints.clear();
        if (trendView.sunriseTime > 0 && trendView.sunsetTime > 0) {
            float delta = Math.abs(trendView.sunsetHour - trendView.sunriseHour);
            float baseY;
            if (trendView.sunsetHour > trendView.sunriseHour) {
                baseY = 0.5f * delta / 12f;
            } else {
                baseY = 0.9f - delta / 12f * 0.5f;
            }

            float leftOffsetDelta;
            float leftX;
            float rightX;
            float rightOffsetDelta;
            // Example with sunriseHour 6 and sunsetHour 18: delta is 12, baseY is 0.5, and
            // rightOffsetDelta is (24-18+6)/2 = 6. This gives (0,0.9), (6,0.5), (12,0.1), (18,0.5)
            // and (24,0.9), so the midpoint gets y 0.1 and the outer points y 0.9.
            if (trendView.sunriseHour < trendView.sunsetHour) {
                rightOffsetDelta = (24 - trendView.sunsetHour + trendView.sunriseHour) / 2f;
                // If the rise instant falls after the set instant, its hour is negated so that it
                // lies left of the set on the hour axis.
                if (trendView.sunriseTime > trendView.sunsetTime) {
                    trendView.sunriseHour = -trendView.sunriseHour;
                }
                leftX = trendView.sunriseHour - rightOffsetDelta;
                rightX = trendView.sunsetHour + rightOffsetDelta;
                trendView.pathPoints.add(new PointF(leftX, 0.9f));
                trendView.pathPoints.add(new PointF(trendView.sunriseHour, baseY));
                trendView.pathPoints.add(new PointF((trendView.sunriseHour + trendView.sunsetHour) / 2, 0.1f));
                trendView.pathPoints.add(new PointF(trendView.sunsetHour, baseY));
                trendView.pathPoints.add(new PointF(rightX, 0.9f));
            } else {
                // Here the set hour is not after the rise hour, so the points run from set to rise
                // with y swapped: 0.9 at the midpoint and 0.1 outside. For rise 20 and set 4,
                // rightOffsetDelta is (24-20+4)/2 = 4 and baseY is 0.9 - 16/12*0.5 ≈ 0.23; the set
                // hour is negated when the set instant comes after the rise.
                rightOffsetDelta = (24 - trendView.sunriseHour + trendView.sunsetHour) / 2f;
                if (trendView.sunriseTime < trendView.sunsetTime) {
                    trendView.sunsetHour = -trendView.sunsetHour;
                }
                leftX = trendView.sunsetHour - rightOffsetDelta;
                rightX = trendView.sunriseHour + rightOffsetDelta;
                trendView.pathPoints.add(new PointF(leftX, 0.1f));
                trendView.pathPoints.add(new PointF(trendView.sunsetHour, baseY));
                trendView.pathPoints.add(new PointF((trendView.sunriseHour + trendView.sunsetHour) / 2, 0.9f));
                trendView.pathPoints.add(new PointF(trendView.sunriseHour, baseY));
                trendView.pathPoints.add(new PointF(rightX, 0.1f));
            }
            // Two more points are added on each side. The outer x is reflected through its
            // neighbour (2*x0 - x1), then moved half of delta further out. In the 6/18 example
            // this gives (-12,0.1) and (-6,0.5) in front and (30,0.5) and (36,0.1) after, nine
            // points in all. Inserting at index 0 twice puts startSecond first.
            leftOffsetDelta = (((PointF) trendView.pathPoints.get(0)).x * 2 - ((PointF) trendView.pathPoints.get(1)).x);
            PointF startFirst = new PointF(leftOffsetDelta, baseY);
            leftOffsetDelta = leftOffsetDelta - delta / 2f;
            PointF startSecond = new PointF(leftOffsetDelta, ((PointF) trendView.pathPoints.get(2)).y);

            rightOffsetDelta = ((PointF) trendView.pathPoints.get(4)).x * 2 - ((PointF) trendView.pathPoints.get(3)).x;
            PointF endFirst = new PointF(rightOffsetDelta, baseY);
            rightOffsetDelta = rightOffsetDelta + delta / 2f;
            PointF endSecond = new PointF(rightOffsetDelta, ((PointF) trendView.pathPoints.get(2)).y);
            trendView.pathPoints.add(0, startFirst);
            trendView.pathPoints.add(0, startSecond);
            trendView.pathPoints.add(endFirst);
            trendView.pathPoints.add(endSecond);

            trendView.curvePoints.clear();

            // hourSpan is the distance between the outer original points, raised to at least 24;
            // it is 24 in the 6/18 example.
            trendView.hourSpan = rightX - leftX;
            if (trendView.hourSpan < 24) {
                trendView.hourSpan = 24;
            }
        }

        trendView.invalidate();
        BaseCpFragmentSunInfoBinding includeLayout = binding.includeInfoLayout;
        includeLayout.tvCurTime.setText(dateTimeFormat.format(cityInfo.localTime));
        includeLayout.tvSunriseTime.setText(getTime(sunriseTime));
        includeLayout.tvSunsetTime.setText(getTime(sunsetTime));
        // Morning label: civil start to sunrise, then nautical start to civil start. Evening
        // label: sunset to civil end, then civil end to nautical end.
        includeLayout.tvCivilTime.setText(getString(weather.forecast.storm.radar.R.string.co_sun_moon_Onshore) + ": " + getTime(civilStart) + " - " + getTime(sunriseTime) + "\n"
                + getString(weather.forecast.storm.radar.R.string.co_sun_moon_Maritime) + ": " + getTime(nauticalStart) + " - " + getTime(civilStart));
        includeLayout.tvTwilightTime.setText(getString(weather.forecast.storm.radar.R.string.co_sun_moon_Onshore) + ": " + getTime(sunsetTime) + " - " + getTime(civilEnd) + "\n"
                + getString(weather.forecast.storm.radar.R.string.co_sun_moon_Maritime) + ": " + getTime(civilEnd) + " - " + getTime(nauticalEnd));
        // Golden lines run from sunrise to the golden rise and from the golden set to sunset. Blue
        // lines run from the night rise to the blue rise and from the blue set to the night set.
        includeLayout.tvGoldTime.setText(getTime(sunriseTime) + " - " + getTime(goldenMorningStart) + "\n" + getTime(goldenMorningEnd) + " - " +
                getTime(sunsetTime));
        includeLayout.tvBlueTime.setText(getTime(nightStart) + " - " + getTime(blueMorningStart) + "\n" + getTime(blueMorningEnd) + " - "
        + getTime(nightEnd));
    }

    /**
     * Both 0 (no rise or set) and -1 (no twilight time) show as "--"; any other value is formatted
     * in the zone set in initCity.
     */
    public String getTime(long time) {
        if (time == 0 || time == -1) {
            return "--";
        }
        return timeFormat.format(time);
    }
}
