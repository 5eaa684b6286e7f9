/*
 * Base activity that draws hourly trend charts for feels-like temperature, wind speed,
 * precipitation, visibility and UV index, each with a scroll container, a floating tooltip and a
 * min/max catalog. initViews first lets the subclass run loadData and changeUi, then creates the
 * date formats and the five tooltips, wires click listeners and starts observing
 * ModelLiveDataHolder.modelLiveData. updateFeelLikeChart and updateVisibilityChart turn a list of
 * HourlyForecast items into arrays, bounds and time labels held in fields, build a LineSet, set
 * the axis range and start a ChartAnimation whose end action is the matching updater runnable.
 * Each updater then reads those same fields to pin its tooltip over the first entry and fill the
 * catalog, so the fields must not be replaced between a chart update and the end of its animation.
 * The wind, precipitation and UV updaters read public arrays and bounds that must hold data by the
 * time they run.
 */
package com.fenvaro.weather.base.ui.activity;

import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

import app.weather.tasks.ViewUpdateRunnable;

import app.format.AppUtils;
import display.DensityUtils;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import chartdata.LineSet;

import anim.ChartAnimation;

import app.click.ClickActionListener;
import app.click.TrendClickListener;
import app.click.TrendClickListener2;
import app.click.AlarmClickListener;
import app.click.CitySearchClickListener;
import app.click.NavigationClickListener2;
import app.click.DispatchClickListener;
import app.click.MenuClickListener;
import app.click.ClickDispatcher;
import app.click.DialogClickListener;

import app.weather.widget.LabelLayout;

import radar.dialog.UltravioletInfoDialog;

import moonphase.listeners.SwitchClickListener;

import app.callbacks.WeatherObserver;
import app.callbacks.CheckedChangeListener;

import state.live.ModelLiveDataHolder;

import entity.DailyForecast;
import model.HourlyForecast;
import app.model.CurrentDetailItem;

import weather.forecast.storm.radar.R;

/**
 * T is the subclass's binding type; bounding it by ActivityWeatherTrendBaseBinding lets this class
 * reach the chart, scroll, title and catalog views through the inherited viewBinding field.
 */
public abstract class ActivityWeatherTrendBase<T extends ActivityWeatherTrendBaseBinding> extends BaseActivity<T> {

    public static final int POSITION_FEEL_LIKE = 0;
    public static final int POSITION_WIND = 1;
    public static final int POSITION_PRECIPITATION = 2;
    public static final int POSITION_VISIBILITY = 3;
    public static final int POSITION_UV_INDEX = 4;
    /**
     * Holds values after the optional shift in updateFeelLikeChart, so for mixed-sign data they
     * are offsets from feelLikeMin rather than temperatures; FeelLikeUpdater adds feelLikeMin back
     * before display.
     */
    public double[] feelLikeValues;
    /**
     * Shared by the feels-like and visibility charts: each of their updates replaces the array,
     * and index 0 holds the localized now label in upper case.
     */
    public String[] timeLabels;
    public SimpleDateFormat dayFormat;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat hourFormat;
    /**
     * Sentinels start at the int extremes so the first value seen replaces both;
     * updateFeelLikeChart resets them on each call, and on an empty list they stay at the
     * extremes.
     */
    public double feelLikeMax = Integer.MIN_VALUE;
    public double feelLikeMin = Integer.MAX_VALUE;
    public int[] feelLikeIcons;
    /**
     * Stays true unless some value is strictly above zero, so a series of zeros and negatives, or
     * an empty one, keeps it true and skips the shift.
     */
    public boolean allNegative = true;

    public LabelLayout feelLikeTooltip;
    public LabelLayout precipitationTooltip;
    public LabelLayout windSpeedTooltip;
    public LabelLayout visibilityTooltip;
    public LabelLayout uvIndexTooltip;

    public LineSet lineSeries;

    public List<DailyForecast> forecastItems;

    public float[] precipitationAmounts;
    public float[] precipitationChances;
    public double[] windDirections;
    public float[] windSpeedValues;
    public float[] visibilityValues;
    public float[] uvIndexValues;
    public String[] uvTexts;
    public String[] uvDescriptions;

    /**
     * Switches the precipitation title, the tooltip value, the catalog bounds and
     * getPrecipitationRange between their two branches; the initial true matches the title set in
     * initViews.
     */
    public boolean showsChance = true;

    /**
     * Bounds start at the int extremes so any real value replaces them; getPrecipitationRange
     * swaps its ends if they are still unset.
     */
    public int precipitationMin = Integer.MAX_VALUE;
    public int precipitationMax = Integer.MIN_VALUE;
    public int precipitationChanceMin = Integer.MAX_VALUE;
    public int precipitationChanceMax = Integer.MIN_VALUE;

    public float windSpeedMin = Float.MAX_VALUE;
    public float windSpeedMax = Float.MIN_VALUE;

    public int visibilityMin = Integer.MAX_VALUE;
    public int visibilityMax = Integer.MIN_VALUE;

    public int uvIndexMin = Integer.MAX_VALUE;
    public int uvIndexMax = Integer.MIN_VALUE;

    /**
     * Final single instances; the update methods pass feelLikeUpdater and visibilityUpdater as
     * animation end actions, so they read whatever the fields hold when the animation ends.
     */
    public final FeelLikeUpdater feelLikeUpdater = new FeelLikeUpdater();
    public final WindSpeedUpdater windSpeedUpdater = new WindSpeedUpdater();
    public final PrecipitationUpdater precipitationUpdater = new PrecipitationUpdater();
    public final VisibilityUpdater visibilityUpdater = new VisibilityUpdater();
    public final UvIndexUpdater uvIndexUpdater = new UvIndexUpdater();

    public abstract void loadData();

    public abstract void changeUi();

    public abstract int getLineColor();

    /**
     * Applied once, in initViews, to the card background of all five tooltips.
     */
    public abstract int getTooltipBackgroundColor();

    /**
     * May return null or an empty array; getGradientFill then supplies a fallback.
     */
    public abstract int[] getGradientColors();

    /**
     * Returns the subclass colours unchanged when present, otherwise a fixed two-colour gradient;
     * both chart updates pass the result to LineSet.setGradientFill.
     */
    public int[] getGradientFill() {
        int[] colors = getGradientColors();
        if (colors == null || colors.length == 0) {
            return new int[]{
                    android.graphics.Color.parseColor("#50B8C3D1"),
                    android.graphics.Color.parseColor("#20B8C3D1")
            };
        }
        else return colors;

    }

    // UV level 2 has no range of its own here; 6 and 7 map to level 3
    public final int getUvColor(int uvIndex) {
        if (uvIndex == 0 || uvIndex == 1 || uvIndex == 2) {
            return getResources().getColor(R.color.uv_level_0);
        }
        if (uvIndex == 3 || uvIndex == 4 || uvIndex == 5) {
            return getResources().getColor(R.color.uv_level_1);
        }
        if (uvIndex == 6 || uvIndex == 7) {
            return getResources().getColor(R.color.uv_level_3);
        }
        if (uvIndex == 8 || uvIndex == 9 || uvIndex == 10) {
            return getResources().getColor(R.color.uv_level_4);
        }
        // Reached for any index above 10 and also for negatives, since only 0 to 10 are tested;
        // for example -1 and 12 both get uv_level_5.
        return getResources().getColor(R.color.uv_level_5);
    }

    @Override
    public final void initViews() {
        // loadData and changeUi run before the date formats, tooltips and listeners exist, so
        // anything they trigger synchronously must not reach updateFeelLikeChart or
        // updateVisibilityChart with more than one item, since those format times with hourFormat
        // and hand the tooltip fields to the charts.
        loadData();

        changeUi();

        // scaleRatio is static, so this value applies to every TrendLineChartView in the process,
        // not only these charts.
        TrendLineChartView.scaleRatio = 0.2f;

        viewBinding.titleView.tvTitle.setText(getString(R.string.trend));
        // dayFormat labels midnight entries and hourFormat all other entries after the first.
        dayFormat = AppUtils.getDateFormat();
        dateFormat = AppUtils.getWeekdayFormat();
        hourFormat = AppUtils.getTimeFormat();

        if (rtl){
            // Mirrors the back arrow for right-to-left layouts, where rtl comes from BaseActivity.
            findViewById(R.id.btn_back).setRotation(180);
        }

        // Each scroll container is linked to its chart before any data is added.
        viewBinding.feelLikeScroll.setLineChartView(viewBinding.feelLikeChart);
        viewBinding.feelLikeTitle.setOnClickListener(new ClickActionListener(this, 7));

        // The last two arguments give the ids of the value text and icon views inside the tooltip
        // layout, the icon id taken from the Lottie library's resources; FeelLikeUpdater writes to
        // textView and imageView.
        feelLikeTooltip = new LabelLayout(this, R.layout.layout_feel_like_tool_tip, R.id.value, com.airbnb.lottie.R.id.image);
        // Alignment 1 makes FeelLikeUpdater set topMargin to rect.top minus the height, so the
        // tooltip sits just above the first entry; with rect.top 300 and a height of 75 px it
        // lands at 225.
        feelLikeTooltip.verticalAlignment = 1;
        // 58 by 25 dp converted to pixels; FeelLikeUpdater falls back to the entry rectangle's
        // size only when a dimension is -1, which these values rule out.
        int feelLike_width = (int) DensityUtils.dpToPx(58);
        int feelLike_height = (int) DensityUtils.dpToPx(25);
        feelLikeTooltip.tooltipWidth = feelLike_width;
        feelLikeTooltip.tooltipHeight = feelLike_height;
        // Enter and exit animations scale and fade between 0 and 1 in 200 ms; the other four
        // tooltips use the same values.
        feelLikeTooltip.animateIn(
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f))
                .setDuration(200);

        feelLikeTooltip.animateOut(
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f))
                .setDuration(200);

        // Pivot at half of 65 dp across and 25 dp down, the bottom edge for this height, so
        // scaling grows and shrinks from there; at density 3 that is 97.5 px by 75 px.
        feelLikeTooltip.setPivotX(DensityUtils.dpToPx(65) / 2.0f);
        feelLikeTooltip.setPivotY(DensityUtils.dpToPx(25));

        feelLikeTooltip.setCardBackgroundColor(getTooltipBackgroundColor());

        viewBinding.windSpeedScroll.setLineChartView(viewBinding.windSpeedChart);
        // The wind tooltip is configured like the feels-like one, but WindSpeedUpdater places it
        // through placeInRectWithRotation instead of computing margins itself.
        viewBinding.windSpeedTitle.setOnClickListener(new TrendClickListener(this, 2));

        windSpeedTooltip = new LabelLayout(this, R.layout.layout_wind_speed_tool_tip, R.id.value, com.airbnb.lottie.R.id.image);

        windSpeedTooltip.verticalAlignment = 1;
        int windSpeed_width = (int) DensityUtils.dpToPx(58);
        int windSpeed_height = (int) DensityUtils.dpToPx(25);
        windSpeedTooltip.tooltipWidth = windSpeed_width;
        windSpeedTooltip.tooltipHeight = windSpeed_height;
        windSpeedTooltip.animateIn(
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f))
                .setDuration(200);

        windSpeedTooltip.animateOut(
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f))
                .setDuration(200);

        windSpeedTooltip.setPivotX(DensityUtils.dpToPx(65) / 2.0f);
        windSpeedTooltip.setPivotY(DensityUtils.dpToPx(25));

        windSpeedTooltip.setCardBackgroundColor(getTooltipBackgroundColor());

        windSpeedTooltip.setOnClickListener(new TrendClickListener2(this,2));

        // WindSpeedUpdater makes btnInf visible once the wind animation ends.
        viewBinding.btnInf.setOnClickListener(new AlarmClickListener(this,3));

        viewBinding.precipitationScroll.setLineChartView(viewBinding.precipitationChart);

        // Same text updatePrecipitationTitle builds when showsChance is true, which matches the
        // field's initial value.
        String title = getString(R.string.Accu_Precipitation) + " ( " + TemperatureFormatter.getPrecipitationUnit() + " )";
        viewBinding.precipitationTitle.setText(title);
        viewBinding.precipitationTitle.setOnClickListener(new ClickDispatcher(this, 2));

        // Built without value and image ids, unlike the first two tooltips; PrecipitationUpdater
        // fills it through placeInRect.
        precipitationTooltip = new LabelLayout(this, R.layout.layout_precipitation_tool_tip);

        precipitationTooltip.verticalAlignment = 1;
        int precipitation_width = (int) DensityUtils.dpToPx(58);
        int precipitation_height = (int) DensityUtils.dpToPx(25);
        precipitationTooltip.tooltipWidth = precipitation_width;
        precipitationTooltip.tooltipHeight = precipitation_height;
        precipitationTooltip.animateIn(
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f))
                .setDuration(200);

        precipitationTooltip.animateOut(
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f))
                .setDuration(200);

        precipitationTooltip.setPivotX(DensityUtils.dpToPx(65) / 2.0f);
        precipitationTooltip.setPivotY(DensityUtils.dpToPx(25));

        precipitationTooltip.setCardBackgroundColor(getTooltipBackgroundColor());


        // swRain is also the view whose handler PrecipitationUpdater posts a delayed
        // ViewUpdateRunnable to.
        viewBinding.swRain.setOnCheckedChangeListener(new CheckedChangeListener(this,0));

        // Only the visibility scroll gets setMinDataType(false); the other scrolls keep their
        // default.
        viewBinding.visibilityScroll.setMinDataType(false);
        viewBinding.visibilityScroll.setLineChartView(viewBinding.visibilityChart);
        viewBinding.visibilityTitle.setOnClickListener(new CitySearchClickListener(this, 4));

        // Uses the same layout as the UV-index tooltip.
        visibilityTooltip = new LabelLayout(this, R.layout.layout_uv_index_tool_tip);
        visibilityTooltip.verticalAlignment = 1;
        int visibility_width = (int) DensityUtils.dpToPx(58);
        int visibility_height = (int) DensityUtils.dpToPx(25);
        visibilityTooltip.tooltipWidth = visibility_width;
        visibilityTooltip.tooltipHeight = visibility_height;
        visibilityTooltip.animateIn(
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f))
                .setDuration(200);

        visibilityTooltip.animateOut(
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f))
                .setDuration(200);

        visibilityTooltip.setPivotX(DensityUtils.dpToPx(65) / 2.0f);
        visibilityTooltip.setPivotY(DensityUtils.dpToPx(25));

        visibilityTooltip.setCardBackgroundColor(getTooltipBackgroundColor());

        viewBinding.uvIndexScroll.setLineChartView(viewBinding.uvIndexChart);
        viewBinding.uvIndexTitle.setText(getString(R.string.uv_index));
        viewBinding.uvIndexTitle.setOnClickListener(new DispatchClickListener(this,2));

        uvIndexTooltip = new LabelLayout(this, R.layout.layout_uv_index_tool_tip);
        uvIndexTooltip.verticalAlignment = 1;
        int uv_width = (int) DensityUtils.dpToPx(58);
        int uv_height = (int) DensityUtils.dpToPx(25);
        uvIndexTooltip.tooltipWidth = uv_width;
        uvIndexTooltip.tooltipHeight = uv_height;
        uvIndexTooltip.animateIn(
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f))
                .setDuration(200);

        uvIndexTooltip.animateOut(
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f))
                .setDuration(200);

        uvIndexTooltip.setPivotX(DensityUtils.dpToPx(65) / 2.0f);
        uvIndexTooltip.setPivotY(DensityUtils.dpToPx(25));

        uvIndexTooltip.setCardBackgroundColor(getTooltipBackgroundColor());

        viewBinding.uvIndexInfo.setOnClickListener(new SwitchClickListener(this, 4));
        uvIndexTooltip.setOnClickListener(new NavigationClickListener2(this, 4));
        viewBinding.uvIndexValueNow.setOnClickListener(new MenuClickListener(this, 5));

        // Passing this as LifecycleOwner means the observer gets updates only while the activity
        // is at least started and is removed when it is destroyed.
        ModelLiveDataHolder.modelLiveData.observe(this, new WeatherObserver(this, 1));

    }

    @Override
    public final void initData() {
        // The back button listener is set here rather than in initViews.
        findViewById(R.id.btn_back).setOnClickListener(new DialogClickListener(this, 3));

    }

    /**
     * Rebuilds the feels-like chart from scratch: titleRes is shown as given, every array and
     * bound is reset and refilled from list, values may be shifted, then the chart animates and
     * FeelLikeUpdater finishes the tooltip and catalog.
     */
    public final void updateFeelLikeChart(final String titleRes,
                                    final List<HourlyForecast> list) {

        // Hidden here and shown again only by FeelLikeUpdater, so an empty list leaves it hidden.
        viewBinding.feelLikeCatalog.setVisibility(View.GONE);


        viewBinding.feelLikeTitle.setText(
                titleRes
        );
        viewBinding.feelLikeChart.reset();

        // An empty list gives zero-length arrays and leaves the bounds at their sentinels;
        // FeelLikeUpdater then does nothing.
        feelLikeValues = new double[list.size()];
        timeLabels = new String[list.size()];
        feelLikeIcons = new int[list.size()];
        feelLikeMin = Integer.MAX_VALUE;
        feelLikeMax = Integer.MIN_VALUE;
        allNegative = true;


        for (int i = 0; i < list.size(); i++) {
            HourlyForecast weatherData = list.get(i);
            if (i == 0) {
                this.timeLabels[i] = getString(R.string.now).toUpperCase();
            } else {
                this.timeLabels[i] = hourFormat.format(new Date(weatherData.time));


                // Midnight entries show the day instead: a 24-hour pattern gives 00:00 and an H:mm
                // pattern 0:00, and only these two strings trigger the swap.
                if (timeLabels[i].equals("00:00")  || timeLabels[i].equals("0:00")) {

                    this.timeLabels[i] = dayFormat.format(new Date(weatherData.time));

                }
            }
            this.feelLikeIcons[i] = weatherData.iconRes;

            // A detail entry for key 10, when present, supplies the value as text;
            // Double.parseDouble throws NumberFormatException on non-numeric text, which leaves
            // this method. Otherwise the item's temperature is used, and both go through
            // convertTemperature.
            CurrentDetailItem bean = weatherData.getDetail(10);
            double value;
            if (bean != null) {
                String s = bean.value;
                value = TemperatureFormatter.convertTemperature(Double.parseDouble(s));
            } else {
                value = TemperatureFormatter.convertTemperature(weatherData.temperature);
            }
            if (feelLikeMin > value) {
                feelLikeMin = value;
            }
            if (feelLikeMax < value) {
                feelLikeMax = value;
            }
            feelLikeValues[i] = value;

            // Zero does not clear the flag, only a positive value does.
            if (value >  0) allNegative = false;

        }

        // Clears the chart's previous data, if any, before the new series is added.
        if (viewBinding.feelLikeChart.getData() != null) viewBinding.feelLikeChart.getData().clear();

        // shift the values so that the lowest one sits at zero
        if (feelLikeMin < 0 && !allNegative) {
            // Runs only for mixed signs: -3, 2 and 5 become 0, 5 and 8, and FeelLikeUpdater adds
            // feelLikeMin back to show -3 for the first entry.
            for (int i = 0; i < feelLikeValues.length; i++) {
                feelLikeValues[i] -= feelLikeMin;
            }
        }

        // Receives the unshifted feelLikeMin and allNegative alongside the values, which may be
        // shifted.
        LineSet dotSeries = new LineSet(timeLabels,
                feelLikeValues,
                feelLikeMin,
                feelLikeIcons,
                allNegative
        );

        int color_line_def = getResources().getColor(R.color.color_line_def);
        dotSeries.color = color_line_def;
        dotSeries.setColor(color_line_def);
        dotSeries.enableSmooth();
        dotSeries.setGradientFill(getGradientFill());
        dotSeries.setThickness(4);
        dotSeries.enableDots();
        dotSeries.filled = true;
        dotSeries.labelsVisible = true;

        viewBinding.feelLikeChart.addData(dotSeries);

        // A positive minimum is lowered by one before truncation toward zero, so min 12.6 and max
        // 20.4 give 11 and 20; a zero or negative minimum is only truncated.
        int[] range =  {(int) (feelLikeMin > 0 ? (feelLikeMin - 1) : feelLikeMin), (int) feelLikeMax};

        int color = getResources().getColor(R.color.color_e5e5e5);

        // Equal ends would give an empty axis, so the top is raised by one.
        if (range[0] == range[1]) {
            range[1]++;
        }

        // Reversed ends reach this swap when the list was empty: the sentinels give 2147483646 and
        // -2147483648, swapped to -2147483648 and 2147483646.
        if (range[0] >= range[1]) {
            final int temp = range[1];
            range[1] = range[0];
            range[0] = temp;
        }

        viewBinding.feelLikeChart.valuesVisible = true;

        viewBinding.feelLikeChart.chartType = 0;

        viewBinding.feelLikeChart.style.labelsColor = getResources().getColor(R.color.color_e5e5e5);

        viewBinding.feelLikeChart.tooltip = feelLikeTooltip;

        viewBinding.feelLikeChart.setAxisRange(range[0], range[1]);

        viewBinding.feelLikeChart.style.gridMode = 1;
        viewBinding.feelLikeChart.style.xAxisVisible = true;
        viewBinding.feelLikeChart.style.yAxisVisible = false;

        viewBinding.feelLikeChart.borderVisible = false;
        // Grid lines get a colour with zero alpha, so they do not show even though gridMode and
        // thickness are set.
        viewBinding.feelLikeChart.style.gridColor = (android.graphics.Color.parseColor("#00E5E5E5"));
        viewBinding.feelLikeChart.style.gridThickness = 2f;


        // The end action is the shared feelLikeUpdater, so the tooltip and catalog appear only
        // once the bounce animation has finished.
        ChartAnimation animator = new ChartAnimation();
        animator.interpolator = new BounceInterpolator();
        animator.startDelay = 0;
        animator.endAction = feelLikeUpdater;
        viewBinding.feelLikeChart.show(animator);
        viewBinding.feelLikeChart.setSize(list.size());
    }


    /**
     * Runs as the animation's end action on whatever the feels-like fields hold at that moment; an
     * empty array skips everything, leaving the catalog hidden.
     */
    private final class FeelLikeUpdater implements Runnable {

        @Override
        public void run() {

            if (feelLikeValues.length > 0) {

                double val = feelLikeValues[0];

                // Reverses the shift from updateFeelLikeChart under the same condition, so val is
                // the real first temperature.
                if (feelLikeMin < 0 && !allNegative)  val +=feelLikeMin;

                @ColorInt final int dot_color = getResources().getColor(R.color.color_e5e5e5);


                    if (viewBinding.feelLikeChart.getEntryRects().size() > 0) {
                        Rect rect = viewBinding.feelLikeChart.getEntryRects().get(0);
                        String temp = "";
                        // The cast truncates toward zero: 21.9 becomes 21° and -2.7 becomes -2°.
                        temp = temp + (int)val + "°";
                        int  resId = feelLikeIcons[0];

                        // place the tooltip over the first entry according to its alignment
                        int width = feelLikeTooltip.tooltipWidth;
                        // -1 means take the size from the entry rectangle; initViews sets fixed
                        // sizes instead.
                        if (width == -1) {
                            width = rect.width();
                        }
                        int height = feelLikeTooltip.tooltipHeight;
                        if (height == -1) {
                            height = rect.height();
                        }
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                        // Codes 7 and 9 put the tooltip wholly left or right of the rectangle, 6
                        // and 8 align its left or right edge with it, 4 centres it; any other code
                        // leaves leftMargin at 0. For 4 with rect.centerX() 200 and width 174 the
                        // margin is 113.
                        int horizontal = feelLikeTooltip.horizontalAlign;
                        if (horizontal == 7) {
                            params.leftMargin = rect.left - width;
                        }
                        if (horizontal == 6) {
                            params.leftMargin = rect.left;
                        }
                        if (horizontal == 4) {
                            params.leftMargin = rect.centerX() - width / 2;
                        }
                        if (horizontal == 8) {
                            params.leftMargin = rect.right - width;
                        }
                        if (horizontal == 9) {
                            params.leftMargin = rect.right;
                        }
                        // Codes 1 and 2 put it above or below, 3 and 5 align top or bottom edges,
                        // 4 centres it vertically; initViews sets 1.
                        int vertical = feelLikeTooltip.verticalAlignment;
                        if (vertical == 1) {
                            params.topMargin = rect.top - height;
                        } else if (vertical == 3) {
                            params.topMargin = rect.top;
                        } else if (vertical == 4) {
                            params.topMargin = rect.centerY() - height / 2;
                        } else if (vertical == 5) {
                            params.topMargin = rect.bottom - height;
                        } else if (vertical == 2) {
                            params.topMargin = rect.bottom;
                        }
                        feelLikeTooltip.setLayoutParams(params);
                        TextView valueView = feelLikeTooltip.textView;
                        if (valueView != null) {
                            feelLikeTooltip.text = temp;
                            valueView.setText(temp);
                        }
                        // Only the first entry's icon is shown.
                        feelLikeTooltip.imageView.setImageResource(resId);
                    }
                    // Dismissing first keeps a single tooltip on the chart; these calls run even
                    // with no entry rectangles, in which case the tooltip keeps its earlier layout
                    // and text.
                    viewBinding.feelLikeChart.dismissTooltips();
                    viewBinding.feelLikeChart.showTooltip(feelLikeTooltip);

                // Bounds are truncated like the tooltip text, and feelLikeMin is the real minimum,
                // not the shifted zero.
                viewBinding.feelLikeCatalog.setTexts(
                        (int)feelLikeMax + "°",
                        (int)feelLikeMin + "°",
                        viewBinding.feelLikeChart.getMaxY(),
                        viewBinding.feelLikeChart.getMinY());

                viewBinding.feelLikeCatalog.setVisibility(View.VISIBLE);
            }
        }
    }

    private final class WindSpeedUpdater implements Runnable {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            // Any exception, for instance from a null or empty array, is printed and ends the
            // method, leaving the catalog and btnInf as they were.
            try {
                if (viewBinding.windSpeedChart.getEntryRects().size() > 0) {
                    // The US locale forces a dot as decimal separator whatever the device locale,
                    // e.g. 3.456 becomes 3.5; the first wind direction goes along as the rotation
                    // argument.
                    windSpeedTooltip.placeInRectWithRotation(viewBinding.windSpeedChart.getEntryRects().get(0), String.format(Locale.US, "%.1f", windSpeedValues[0]), windDirections[0]);
                }


                viewBinding.windSpeedChart.showTooltip(windSpeedTooltip);
                // String.valueOf on a float always prints a decimal part, e.g. 12 prints as 12.0.
                viewBinding.windSpeedCatalog.setTexts(String.valueOf(windSpeedMax), String.valueOf(windSpeedMin)
                        , viewBinding.windSpeedChart.getMaxY() , viewBinding.windSpeedChart.getMinY());

                viewBinding.windSpeedCatalog.setVisibility(View.VISIBLE);
                viewBinding.btnInf.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class PrecipitationUpdater implements Runnable {
        /** Read by ViewUpdateRunnable kind 3 to re-enable the rain switch. */
        public final ActivityWeatherTrendBase<T> activity = ActivityWeatherTrendBase.this;

        @Override
        public void run() {
            try {
                if (viewBinding.precipitationChart.getEntryRects().size() > 0) {
                    // showsChance picks which array's first value goes into the tooltip.
                    if (showsChance) {
                        precipitationTooltip.placeInRect(viewBinding.precipitationChart.getEntryRects().get(0), (float) precipitationChances[0]);
                    } else {
                        precipitationTooltip.placeInRect(viewBinding.precipitationChart.getEntryRects().get(0), (float) precipitationAmounts[0]);
                    }
                }

                viewBinding.precipitationChart.showTooltip(precipitationTooltip);

                // The same flag chooses which pair of bounds the catalog shows.
                if (showsChance) {
                    viewBinding.precipitationCatalog.setTexts(String.valueOf(precipitationMax), String.valueOf(precipitationMin)
                            , viewBinding.precipitationChart.getMaxY(), viewBinding.precipitationChart.getMinY());
                } else {
                    viewBinding.precipitationCatalog.setTexts(String.valueOf(precipitationChanceMax), String.valueOf(precipitationChanceMin)
                            , viewBinding.precipitationChart.getMaxY(), viewBinding.precipitationChart.getMinY());
                }

                viewBinding.precipitationCatalog.setVisibility(View.VISIBLE);



                // Queued on swRain's handler to run 500 ms later, with this updater passed so the
                // runnable can reach the activity field.
                viewBinding.swRain.postDelayed(new ViewUpdateRunnable(this,3),500);

                // Scales the tooltip to full size over 200 ms after it has been shown.
                precipitationTooltip.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the precipitation title for the current showsChance; when false the {rain}
     * placeholder is stripped from rain_chance and the rest trimmed, so a resource reading Chance
     * of {rain} becomes Chance of ( % ).
     */
    public final void updatePrecipitationTitle() {
        if (showsChance) {

            String htmlText = getString(R.string.Accu_Precipitation) + " ( " + TemperatureFormatter.getPrecipitationUnit() + " )";

            viewBinding.precipitationTitle.setText(htmlText);

        } else {
            String text = getString(R.string.rain_chance).replace("{rain}","").trim() + " ( % )";

            viewBinding.precipitationTitle.setText(text);

        }
    }

    /**
     * Pads the bounds by one below, unless already zero or less, and by one above; with
     * showsChance true and both bounds 2, start 1 and end 3 differ by 2, so end becomes 4, giving
     * {1, 4}.
     */
    public final int[] getPrecipitationRange() {



        int start, end;
        if (showsChance) {
            start = precipitationMin > 0 ? precipitationMin - 1 : 0;
            end = precipitationMax + 1;
        } else {
            // Chance spans of 15 or less get five more below when that stays non-negative: bounds
            // 20 and 30 give 19 and 31, then start 14; bounds 3 and 10 give 2 and 11, and 2 - 5 is
            // negative so start stays 2.
            start = precipitationChanceMin > 0 ? precipitationChanceMin - 1 : 0;
            end = precipitationChanceMax + 1;
            if (end - start <= 15) {
                int diff = start - 5;
                if (diff >= 0) start = diff;
            }
        }

        // Spans of 2 or less gain one at the top.
        if (end - start <= 2) {
            end++;
        }

        if (start == end) end++;

        // Reversed ends, as from unset sentinel bounds, are swapped so start is below end.
        if (start >= end) {
            final int temp = end;
            end = start;
            start = temp;
        }

        return new int[]{start, end};
    }


    /**
     * Reads index 0 of visibilityValues outside any try block, so the array must be non-empty
     * whenever the chart has entry rectangles at the end of the animation.
     */
    private final class VisibilityUpdater implements Runnable {
        @Override
        public void run() {
    if (viewBinding.visibilityChart.getEntryRects().size() > 0) {

        // The cast binds before the multiply, so 9.7 is shown as 9.0.
        visibilityTooltip.placeInRect(viewBinding.visibilityChart.getEntryRects().get(0), (int) visibilityValues[0] * 1.0f);
    }

    viewBinding.visibilityChart.showTooltip(visibilityTooltip);
    viewBinding.visibilityCatalog.setTexts(String.valueOf(visibilityMax), String.valueOf(visibilityMin)
    , viewBinding.visibilityChart.getMaxY(),viewBinding.visibilityChart.getMinY());

    viewBinding.visibilityCatalog.setVisibility(View.VISIBLE);

    }
    }



    /**
     * Same flow as updateFeelLikeChart without icons or a shift, and it replaces the shared
     * timeLabels.
     */
    public final void updateVisibilityChart(final String title, final List<HourlyForecast> list) {

        viewBinding.visibilityCatalog.setVisibility(View.GONE);


        viewBinding.visibilityTitle.setText(
                title
        );
        viewBinding.visibilityChart.reset();

        visibilityValues = new float[list.size()];
        timeLabels = new String[list.size()];
            visibilityMin = Integer.MAX_VALUE;
            visibilityMax = Integer.MIN_VALUE;


        for (int i = 0; i < list.size(); i++) {
            HourlyForecast weatherData = list.get(i);
            if (i == 0) {
                this.timeLabels[i] = getString(R.string.now).toUpperCase();
            } else {
                String formattedTime = hourFormat.format(new Date(weatherData.time));

                // Midnight is recognised as 00:00 or 12 AM, the latter matching a 12-hour pattern.
                if (("00:00".equals(formattedTime) || "12 AM".equals(formattedTime))) {
                    this.timeLabels[i] = dayFormat.format(new Date(weatherData.time));
                } else this.timeLabels[i] = hourFormat.format(new Date(weatherData.time));
            }

            // Key 22's detail text is parsed when present; without it the value stays 0, which
            // also pulls visibilityMin down to 0.
            CurrentDetailItem bean = weatherData.getDetail(22);
            float value = 0;
            if (bean != null) {
                String s = bean.value;
                double distance = Double.parseDouble(s);
                // kilometres to miles
                if (SettingsPrefs.getVisibilityUnit() == 1) {
                    // e.g. 10 km becomes about 6.21.
                    distance *= 0.621371192237;
                }
                value = (float) distance;
            }
            // Comparisons use the float but store the truncated int: 6.2 then 6.8 leave both
            // bounds at 6, since 6.8 is above 6 but truncates back to 6.
            if (visibilityMin > value) {
                visibilityMin =  (int) value;
            }
            if (visibilityMax < value) {
                visibilityMax =  (int) value;
            }
            visibilityValues[i] = value;

        }

        if (viewBinding.visibilityChart.getData() != null) viewBinding.visibilityChart.getData().clear();
        // Size is set to 72 before the data is added and replaced by the list size after show.
        viewBinding.visibilityChart.setSize(72);

        LineSet lineSet = new LineSet(timeLabels, visibilityValues);

        int color_line_def = getResources().getColor(R.color.color_line_def);
        lineSet.color = color_line_def;
        lineSet.setColor(color_line_def);
        lineSet.enableSmooth();
        lineSet.setGradientFill(getGradientFill());
        lineSet.setThickness(5);
        lineSet.enableDots();
        lineSet.filled = true;
        lineSet.labelsVisible = true;

        viewBinding.visibilityChart.addData(lineSet);

        int min;
        int max = visibilityMax;
        // Equal bounds reset the field itself to 0, so the catalog then shows 0 as the minimum;
        // with both at 6 the range becomes 0 to 6. Otherwise a non-zero minimum is lowered by one,
        // so 3 and 10 give 2 to 10.
        if (visibilityMin == visibilityMax) visibilityMin = 0;
        if (visibilityMin == 0) min = 0;
        else min = visibilityMin - 1;

        if (min == max) max++;

        // An empty list leaves min at 2147483646 and max at -2147483648, which this swap reverses.
        if (min >= max) {
            final int temp = max;
            max = min;
            min = temp;
        }

        int[] range = {min,max};
        int color = getResources().getColor(R.color.color_e5e5e5);

        viewBinding.visibilityChart.valuesVisible = true;

        viewBinding.visibilityChart.chartType = 2;
        viewBinding.visibilityChart.style.labelsColor = getResources().getColor(R.color.color_e5e5e5);
        viewBinding.visibilityChart.tooltip = visibilityTooltip;

        viewBinding.visibilityChart.setAxisRange(range[0], range[1]);

        viewBinding.visibilityChart.style.gridMode = 1;
        viewBinding.visibilityChart.style.xAxisVisible = true;
        viewBinding.visibilityChart.style.yAxisVisible = false;

        viewBinding.visibilityChart.borderVisible = false;
        viewBinding.visibilityChart.style.gridColor = android.graphics.Color.parseColor("#00E5E5E5");
        viewBinding.visibilityChart.style.gridThickness = 2f;

        ChartAnimation animator = new ChartAnimation();
        animator.interpolator = new BounceInterpolator();
        animator.startDelay = 0;
        animator.endAction = visibilityUpdater;
        viewBinding.visibilityChart.show(animator);

        viewBinding.visibilityChart.setSize(list.size());
    }

    /**
     * Shows the first UV value truncated, e.g. 5.8 as 5, and passes the raw value as the third
     * argument; with no try block, uvIndexValues needs an element whenever the chart has entry
     * rectangles.
     */
    private final class UvIndexUpdater implements Runnable {
        @Override
        public void run() {
        if (viewBinding.uvIndexChart.getEntryRects().size() > 0) {
            uvIndexTooltip.placeInRectWithRotation(viewBinding.uvIndexChart.getEntryRects().get(0),
                    "" + (int) uvIndexValues[0],
                    uvIndexValues[0]);
        }

        viewBinding.uvIndexChart.showTooltip(uvIndexTooltip);
        viewBinding.uvIndexCatalog.setTexts(String.valueOf(uvIndexMax), String.valueOf(uvIndexMin)
                , viewBinding.uvIndexChart.getMaxY(),viewBinding.uvIndexChart.getMinY());

        viewBinding.uvIndexCatalog.setVisibility(View.VISIBLE);
    }
    }

    /**
     * Hides the label unless both uvIndexValues and uvDescriptions have a first element; otherwise
     * the text is the today string, then : Lv, the truncated value, two spaces and the
     * description, e.g. 5.8 and X give Today: Lv 5  X when the string reads Today.
     */
    public final void updateUvIndexNow() {
        if (uvIndexValues == null || uvIndexValues.length <= 0
                || uvDescriptions == null || uvDescriptions.length <= 0) {
            viewBinding.uvIndexValueNow.setVisibility(View.GONE);
            return;
        }
        String currentUvText = getString(R.string.today) + ": Lv " + (int) uvIndexValues[0] + "  " + uvDescriptions[0];
        viewBinding.uvIndexValueNow.setText(
                currentUvText
        );
        viewBinding.uvIndexValueNow.setVisibility(View.VISIBLE);
    }

    /**
     * Each call creates a new UltravioletInfoDialog; DialogFragment.show adds it in the given
     * transaction and commits it, with a fade transition and the dialog class's TAG.
     */
    public final void showTrendDialog() {
        DialogFragment dialog = new UltravioletInfoDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        final String tag = UltravioletInfoDialog.TAG;
        dialog.show(transaction, tag);

    }
}
