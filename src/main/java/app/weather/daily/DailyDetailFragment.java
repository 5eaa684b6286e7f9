/*
 * Shows one day's forecast detail: a header with temperature, icon and descriptions for either the
 * day or night half, a sun and moon chart, and a grid of detail items dealt across up to three
 * column layouts. onAttach reads the city, day id and column count from the arguments. initViews
 * then finds the forecast, reads the icon mode from the hosting activity and sets the time zone,
 * and binds the chart, the header and the grid in that order. showDay picks which half the header
 * and grid show. Item views go into a static pool in onDestroyView and are taken back out when a
 * grid is rebuilt, so every instance of this fragment shares that pool.
 */
package app.weather.daily;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem1Binding;
import com.fenvaro.weather.base.databinding.FragmentWeatherDailyItemBaseBinding;
import com.fenvaro.weather.base.ui.BaseFragment;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;
import com.fenvaro.weather.view.widget.view.SunMoonView;

import app.click.DataSourceClickListener;
import app.click.NavigationClickListener;
import app.format.AppUtils;
import app.util.BitmapUtils;
import app.util.TemperatureFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import repository.CityRepository;
import data.WeatherData;

import display.DensityUtils;

import utils.ListUtils;
import app.tools.WeatherIconLoader;

import app.model.CurrentDetailItem;
import entity.DailyForecast;

import weather.forecast.storm.radar.R;

public class DailyDetailFragment extends BaseFragment<FragmentWeatherDailyItemBaseBinding> {
    /**
     * Number of columns the detail items are dealt across. onAttach overwrites it from the
     * "spanCount" argument, default 2, and only the value 3 makes the third column visible.
     */
    public int spanCount = 2;
    /**
     * Selects day or night data for bindHeader and bindHourlyList; both read it at call time, so
     * their output follows its value when they run.
     */
    public boolean showDay = true;
    public boolean animIcon;
    public int cityId;
    public String dailyId;
    public DailyForecast dailyWeather;
    public SimpleDateFormat timeFormat;
    /**
     * Set from the forecast's hasNight in initViews; it decides whether the day/night switch is
     * shown at all.
     */
    public boolean isNightMode;

    /**
     * Static pool of detail item views. onDestroyView fills it and bindHourlyList drains it from
     * the front, so a view made by one instance can be reused by the next one built.
     */
    public static final java.util.ArrayList<View> recycledViews = new java.util.ArrayList<>();

    public DailyDetailFragment() {
        new Handler();
    }


    @Override
    public void initViews() {
        // These three containers must have a LayoutTransition, because getLayoutTransition returns
        // null otherwise. Turning off parent animation keeps their layout changes from animating
        // the enclosing views.
        viewBinding.layoutContent.getLayoutTransition().setAnimateParentHierarchy(false);
        viewBinding.layoutHeader.viewDailyHeader.getLayoutTransition().setAnimateParentHierarchy(false);
        viewBinding.layoutHeader.switchDn.content.getLayoutTransition().setAnimateParentHierarchy(false);

        boolean nightAvailable;
        // When no forecast was set directly, it is looked up by dailyId among the city's daily
        // entries. A cityId of -1, the default when the argument is missing, stops here with
        // nothing bound.
        if (dailyWeather == null) {
            if (cityId == -1) {
                return;
            }
            WeatherPacket weatherPacket = new WeatherPacket();
            weatherPacket.setCityId(cityId);
            List<DailyForecast> items = weatherPacket.getDailyWeatherEntities();
            nightAvailable = false;
            if (!ListUtils.isEmpty(items)) {
                for (DailyForecast item : items) {
                    // The first entry whose id equals dailyId is used. With no match, dailyWeather
                    // stays null and the check below returns.
                    if (item.id.equals(dailyId)) {
                        dailyWeather = item;
                        nightAvailable = item.hasNight;
                        break;
                    }
                }
            }
        }else {
            nightAvailable = dailyWeather.hasNight;
        }
        if (dailyWeather == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }
        // The activity is cast to ActivityWeatherDailyBase, so this fragment must be hosted by
        // that type.
        animIcon = ((ActivityWeatherDailyBase) getActivity()).isAnimIcon();
        ((ActivityWeatherDailyBase) getActivity()).switchStyle();
        isNightMode = nightAvailable;

        timeFormat = AppUtils.getTimeFormat();
        // When the city has no stored weather data, the format keeps its own time zone.
        WeatherData weatherData = CityRepository.getWeatherData(dailyWeather.cityId);
        //用于获取当地的日出日落的时间
        if (weatherData != null) {
            timeFormat.setTimeZone(weatherData.location.timeZone);
        }

        viewBinding.layoutHeader.switchDn.content.setVisibility(isNightMode ? View.VISIBLE : View.GONE);

        // All three binders read dailyWeather without checking it; the early returns above ensure
        // it is set by this point.
        bindSunMoonChart();
        bindHeader();
        bindHourlyList();
    }

    @Override
    public void initData() {
        viewBinding.layoutHeader.switchDn.btnDay.setOnClickListener(new DataSourceClickListener(DailyDetailFragment.this, 5));
        viewBinding.layoutHeader.switchDn.btnNight.setOnClickListener(new NavigationClickListener(DailyDetailFragment.this, 4));
    }

    public void bindHeader() {
        if (dailyWeather == null) {
            return;
        }
        // The day half shows the high temperature and the night half shows the low.
        if (showDay) {
            // With data source 3, the text becomes the high and the low joined by a slash, and it
            // shrinks to 9dip to fit.
            if (CityRepository.getDataSource() == 3) {
                String temp = TemperatureFormatter.formatTemperature(dailyWeather.maxTemp) + "/" + TemperatureFormatter.formatTemperature(dailyWeather.minTemp);
                viewBinding.layoutHeader.tvDailyTemp.setText(temp);
                viewBinding.layoutHeader.tvDailyTemp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else {
                viewBinding.layoutHeader.tvDailyTemp.setText(TemperatureFormatter.formatTemperature(dailyWeather.maxTemp));
            }
            if (animIcon) {
                String dayIconCode = WeatherIconLoader.getIconName(dailyWeather.dayWeatherCode);
                WeatherIconLoader.loadIcon(viewBinding.layoutHeader.ivDailyImage, dayIconCode);
            } else {
                viewBinding.layoutHeader.ivDailyImage.setImageResource(dailyWeather.dayIconRes);
            }
            viewBinding.layoutHeader.tvDailyDesc.setText(dailyWeather.dayDesc);
            // The long description is shown only when it is non-empty and differs from the short
            // one, so the same text never appears twice.
            if (!TextUtils.isEmpty(dailyWeather.dayLongDesc) && !dailyWeather.dayDesc.equals(dailyWeather.dayLongDesc)) {
                viewBinding.layoutHeader.tvDailyLongDesc.setVisibility(View.VISIBLE);
                viewBinding.layoutHeader.tvDailyLongDesc.setText(dailyWeather.dayLongDesc);
            } else {
                viewBinding.layoutHeader.tvDailyLongDesc.setVisibility(View.GONE);
            }
            // The day button gets the selected background here; the night half uses its own
            // night-selected drawable instead.
            viewBinding.layoutHeader.switchDn.btnDay.setBackgroundResource(R.drawable.bg_daily_pager_header_switch_dn_selected);
            viewBinding.layoutHeader.switchDn.btnNight.setBackgroundResource(R.drawable.bg_daily_pager_header_switch_dn_unselect);
        } else {
            viewBinding.layoutHeader.tvDailyTemp.setText(TemperatureFormatter.formatTemperature(dailyWeather.minTemp));
            if (animIcon) {
                String nightIconCode = WeatherIconLoader.getIconName(dailyWeather.nightWeatherCode);
                WeatherIconLoader.loadIcon(viewBinding.layoutHeader.ivDailyImage, nightIconCode);

            } else {
                viewBinding.layoutHeader.ivDailyImage.setImageResource(dailyWeather.nightIconRes);
            }
            viewBinding.layoutHeader.tvDailyDesc.setText(dailyWeather.nightDesc);
            if (!TextUtils.isEmpty(dailyWeather.nightLongDesc) && !dailyWeather.nightDesc.equals(dailyWeather.nightLongDesc)) {
                viewBinding.layoutHeader.tvDailyLongDesc.setVisibility(View.VISIBLE);
                viewBinding.layoutHeader.tvDailyLongDesc.setText(dailyWeather.nightLongDesc);
            } else {
                viewBinding.layoutHeader.tvDailyLongDesc.setVisibility(View.GONE);
            }
            viewBinding.layoutHeader.switchDn.btnDay.setBackgroundResource(R.drawable.bg_daily_pager_header_switch_dn_unselect);
            viewBinding.layoutHeader.switchDn.btnNight.setBackgroundResource(R.drawable.bg_daily_pager_header_switch_dn_night_selected);
        }
    }

    /**
     * Rebuilds the detail grid for the half chosen by showDay, dealing items round-robin so that
     * item i goes to column i % spanCount. With spanCount 2, items 0, 2 and 4 land in listOne and
     * 1, 3 and 5 in listTwo. With 3, items 2 and 5 go to listThree.
     */
    public void bindHourlyList() {
        // Any exception while building is printed, and the rest of the grid is skipped; views
        // already added stay in place.
        try {
            if (getActivity() != null) {
                int bg = ((ActivityWeatherDailyBase) getActivity()).getPageContentBg();
                // A non-zero background resource from the activity also adds a 10dp margin on
                // every side of the list container.
                if (bg != 0) {
                    viewBinding.itemListLayout.setBackgroundResource(bg);
                    int margin = (int) DensityUtils.dpToPx(10);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewBinding.itemListLayout.getLayoutParams();
                    params.setMargins(margin, margin, margin, margin);
                    viewBinding.itemListLayout.setLayoutParams(params);
                }
            }

            // The columns are emptied first so that repeated calls don't stack items; the views
            // removed here are not returned to the pool.
            viewBinding.listOne.removeAllViews();
            viewBinding.listTwo.removeAllViews();
            viewBinding.listThree.removeAllViews();

            if (spanCount == 3)
                viewBinding.listThree.setVisibility(View.VISIBLE);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            ArrayList<CurrentDetailItem> dailyForecastItems;
            // Day details are copied into a new list. A forecast without night data gives an empty
            // grid for the night half.
            if (showDay) {
                dailyForecastItems = new ArrayList<>(dailyWeather.dayDetails);
            } else {
                if (dailyWeather.hasNight) {
                    dailyForecastItems = dailyWeather.getNightDetails();
                } else {
                    dailyForecastItems = new ArrayList<>();
                }
            }


            for (int i = 0; i < dailyForecastItems.size(); i++) {
                View view;
                if (i % spanCount == 0) {// 第0列的
                    if (!ListUtils.isEmpty(recycledViews)) {
                        // A pooled view may still be attached to a column from an earlier
                        // fragment, and a view can have only one parent, so it is detached before
                        // being added.
                        view = recycledViews.remove(0);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    } else {
                        // Inflated with no parent; the column supplies its layout params in
                        // addView.
                        view = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_1, null);
                    }
                    viewBinding.listOne.addView(view);
                } else if (i % spanCount == 1) {
                    if (!ListUtils.isEmpty(recycledViews)) {
                        view = recycledViews.remove(0);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    } else {
                        view = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_1, null);
                    }
                    viewBinding.listTwo.addView(view);
                } else { // 第2列的
                    if (!ListUtils.isEmpty(recycledViews)) {
                        view = recycledViews.remove(0);
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    } else {
                        view = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_1, null);
                    }
                    viewBinding.listThree.addView(view);
                }


                // The params are read after addView, when the column has given the view
                // LinearLayout params. Horizontal margins are 10 raw pixels, while the top and
                // bottom margins are converted from 16dp and 12dp.
                if (spanCount == 3) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    int margin = 10;
                    params.setMargins(margin, (int) DensityUtils.dpToPx(16), margin, (int) DensityUtils.dpToPx(12));
                    view.setLayoutParams(params);
                }

                // The binding is rebuilt for pooled and new views alike, and every field below is
                // set on each pass, so stale text from a reused view is overwritten.
                BaseLayoutDaliyHourlyDetailItem1Binding itemView = BaseLayoutDaliyHourlyDetailItem1Binding.bind(view);
                CurrentDetailItem detailItem = dailyForecastItems.get(i);
                itemView.ivIcon.setImageResource(detailItem.iconRes);
                itemView.tvTitle.setText(detailItem.title);

                String resultValue = TemperatureFormatter.formatValue(detailItem);
                // An empty formatted value shows "--" instead of a blank.
                if (TextUtils.isEmpty(resultValue)) {
                    itemView.tvValue.setText("--");
                } else {
                    itemView.tvValue.setText(resultValue);
                }
                itemView.tvValueUnit.setText(TemperatureFormatter.formatUnit(detailItem));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void bindSunMoonChart() { //设置日出日落的
        SunMoonView sunMoonView = viewBinding.layoutHeader.sunMoonView;
        sunMoonView.animateSun = true;
        sunMoonView.animateMoon = true;
        sunMoonView.refresh();

        SimpleDateFormat timeFormat = AppUtils.getTimeFormat();
        WeatherData weatherData = CityRepository.getWeatherData(dailyWeather.cityId);
        //用于获取当地的日出日落的时间
        if (weatherData != null) {
            timeFormat.setTimeZone(weatherData.location.timeZone);
        }

        String sunriseText = timeFormat.format(new Date(dailyWeather.sunriseTime));
        String sunsetText = timeFormat.format(new Date(dailyWeather.sunsetTime));

        String moonriseText = dailyWeather.moonriseTime == 0 ? "- - : - -" : timeFormat.format(new Date(dailyWeather.moonriseTime));
        String moonsetText = dailyWeather.moonsetTime == 0 ? "- - : - -" : timeFormat.format(new Date(dailyWeather.moonsetTime));

        int numberColor = -1;
        viewBinding.layoutHeader.sunMoonView.setDefLineColor(numberColor);
        viewBinding.layoutHeader.sunMoonView.setSignIcons(
                BitmapUtils.tint(viewBinding.layoutHeader.sunMoonView.getContext().getDrawable(R.mipmap.ic_sunrise_chart_sign), numberColor),
                BitmapUtils.tint(viewBinding.layoutHeader.sunMoonView.getContext().getDrawable(R.mipmap.ic_sunset_chart_sign), numberColor),
                BitmapUtils.tint(viewBinding.layoutHeader.sunMoonView.getContext().getDrawable(R.mipmap.ic_moonrise_chart_sign), numberColor),
                BitmapUtils.tint(viewBinding.layoutHeader.sunMoonView.getContext().getDrawable(R.mipmap.ic_moonset_chart_sign), numberColor)
        );
        viewBinding.layoutHeader.sunMoonView.setTimeTexts(sunriseText, sunsetText, moonriseText, moonsetText);
        viewBinding.layoutHeader.sunMoonView.highlightColor = -738302;
        viewBinding.layoutHeader.sunMoonView.setMoonShadow(true);
        // The chart receives the forecast and the same time format used for the labels above.
        viewBinding.layoutHeader.sunMoonView.setDailyWeather(dailyWeather, timeFormat);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getArguments() != null) {
            // Missing arguments fall back to city -1, an empty day id and two columns. With no
            // arguments bundle at all, the field defaults stay.
            cityId = getArguments().getInt("city_id", -1);
            dailyId = getArguments().getString("dailyId", "");
            spanCount = getArguments().getInt("spanCount", 2);
        }
    }

    @Override
    public void onDestroyView() { //主要是为了回收item的view -- 回收的item view会在下次构建列表时被使用
        // Runs before super.onDestroyView, while viewBinding still holds the columns, and adds
        // every child of all three columns to the shared pool. The views stay attached here, which
        // is why bindHourlyList detaches them before reuse.
        for (int i = 0; i < viewBinding.listOne.getChildCount(); i++) {
            View view = viewBinding.listOne.getChildAt(i);
            recycledViews.add(view);
        }
        for (int i = 0; i < viewBinding.listTwo.getChildCount(); i++) {
            View view = viewBinding.listTwo.getChildAt(i);
            recycledViews.add(view);
        }

        for (int i = 0; i < viewBinding.listThree.getChildCount(); i++) {
            View view = viewBinding.listThree.getChildAt(i);
            recycledViews.add(view);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
