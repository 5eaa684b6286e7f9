/*
 * Turns a flat list of ForecastItem entries into rows of a daily forecast page, where each item's
 * viewType picks the holder: 0 is an hourly detail row, 2 a day header with a sun arc, 3 a night
 * header with a moon arc, and 4 a divider. Items must use only these types, because
 * onCreateViewHolder returns null for any other. Hourly rows share a view cache in
 * DailyHourlyFragment: creation takes spare views from it, and each recycled hourly row adds one
 * fresh spare back. Both headers format times with timeFormat, which must be set before they bind.
 */
package app.forecast.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem2Binding;
import com.fenvaro.weather.base.databinding.LayoutDailyPagerHeaderDayBaseBinding;
import com.fenvaro.weather.base.databinding.LayoutDailyPagerHeaderNightBaseBinding;
import com.fenvaro.weather.view.widget.view.SingleSunMoonView;

import app.util.AppExecutors;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import app.weather.daily.DailyHourlyFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import repository.CityRepository;

import app.model.CurrentDetailItem;
import entity.DailyForecast;

import display.DensityUtils;
import utils.ListUtils;
import app.tools.WeatherIconLoader;

import weather.forecast.storm.radar.R;

public final class DailyForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean textIconEnabled = false;
    public LayoutInflater inflater;
    public SimpleDateFormat timeFormat;
    /**
     * Backing list, indexed directly by position in getItemViewType and onBindViewHolder, so
     * RecyclerView must be notified whenever it changes.
     */
    public final ArrayList<ForecastItem> items = new ArrayList<>();
    /** Set once the page has filled items, so later refreshes leave them as they are. */
    public boolean loaded;

    public DailyForecastAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Reuse a pre-inflated row view when one is available
            ArrayList<View> cache = DailyHourlyFragment.recycledViews;
            View view;
            if (!ListUtils.isEmpty(cache)) {
                // The view is removed from the shared cache, so no two holders get the same
                // instance.
                view = cache.remove(0);
                // A cached view may still be attached to an earlier parent, and Android refuses to
                // add a view that already has one, so it is detached first.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            } else {
                view = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_2, parent, false);
            }
            return new HourlyItemViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.layout_daily_pager_header_day_base, parent, false);
            return new DayHeaderViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.layout_daily_pager_header_night_base, parent, false);
            return new NightHeaderViewHolder(view);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.layout_daily_pager_content_divider, parent, false);
            return new DividerViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class rather than by viewType, so each branch reads the item
        // at the given position itself.
        if (holder instanceof HourlyItemViewHolder) {
            HourlyItemViewHolder cached = (HourlyItemViewHolder) holder;

            ForecastItem item = items.get(position);

            cached.onBind(item);
        } else if (holder instanceof DayHeaderViewHolder) {
            DayHeaderViewHolder cached = (DayHeaderViewHolder) holder;

            ForecastItem item = items.get(position);

            cached.onBind(item);
        } else if (holder instanceof NightHeaderViewHolder) {
            NightHeaderViewHolder cached = (NightHeaderViewHolder) holder;

            ForecastItem item = items.get(position);

            cached.onBind(item);
        } else if (holder instanceof DividerViewHolder) {
            // dividers need no binding
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof HourlyItemViewHolder) {
            // Each recycled hourly row posts one task to the scheduled executor.
            // The task inflates a spare row and adds it, on the main thread, to the shared cache
            // onCreateViewHolder takes from.
            AppExecutors.getInstance().scheduledExecutor.execute(() -> {
                // With no root, the inflater gives the view no layout params from a container, so
                // it can be built on the executor thread; HourlyItemViewHolder.onBind supplies the
                // params later.
                View spare = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_2, null, false);
                // The add is posted to the main looper, so the cache list only changes on the
                // thread where onCreateViewHolder reads it.
                new Handler(Looper.getMainLooper()).post(() -> DailyHourlyFragment.recycledViews.add(spare));
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class HourlyItemViewHolder extends RecyclerView.ViewHolder {

        public BaseLayoutDaliyHourlyDetailItem2Binding binding;

        public HourlyItemViewHolder(View view) {
            super(view);
            binding = BaseLayoutDaliyHourlyDetailItem2Binding.bind(view);

            // Padding of 16 dp left and right and 10 dp top and bottom is converted to pixels
            // once, when the holder is built, not on every bind.
            int left = (int) DensityUtils.dpToPx(16.0f);
            int top = (int) DensityUtils.dpToPx(10.0f);
            int right = (int) DensityUtils.dpToPx(16.0f);
            int bottom = (int) DensityUtils.dpToPx(10.0f);
            binding.itemRoot.setPadding(left, top, right, bottom);
        }

        public void onBind(ForecastItem item) {
            if (item == null) return;

            List<CurrentDetailItem> list = item.hourlyDetails;
            // A null item or an empty detail list leaves the row as it was last bound; otherwise
            // only the first detail is shown, with "--" for a missing value.
            if (!ListUtils.isEmpty(list)) {
                CurrentDetailItem first = list.get(0);

                binding.ivIcon.setImageResource(first.iconRes);
                binding.tvTitle.setText(first.title);

                String v = TemperatureFormatter.formatValue(first);
                if (TextUtils.isEmpty(v)) {
                    binding.tvValue.setText("--");
                } else {
                    binding.tvValue.setText(v);
                }

                // Cached views were inflated without a parent and carry no layout params of their
                // own; this gives each row full width and wrapped height.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.itemRoot.setLayoutParams(lp);
            }
        }
    }

    public final class DayHeaderViewHolder extends RecyclerView.ViewHolder {

        public LayoutDailyPagerHeaderDayBaseBinding binding;

        public DayHeaderViewHolder(View view) {
            super(view);
            binding = LayoutDailyPagerHeaderDayBaseBinding.bind(view);
            // getLayoutTransition must be non-null here, so the root layout needs layout-change
            // animation enabled. Turning off parent-hierarchy animation keeps changes inside the
            // header from animating the list around it.
            binding.viewRoot.getLayoutTransition().setAnimateParentHierarchy(false);
        }

        public void onBind(ForecastItem item) {
            if (item == null) return;
            DailyForecast forecast = item.dayForecast;
            if (forecast == null) return;

            binding.viewRoot.setVisibility(View.VISIBLE);

            // Sun times are epoch milliseconds, wrapped in Date so timeFormat can format them.
            Date sunrise = new Date(forecast.sunriseTime);
            Date sunset = new Date(forecast.sunsetTime);
            SingleSunMoonView sunView = binding.sunView;
            SettingsPrefs.isLightTheme();
            DateFormat format = timeFormat;
            sunView.ready = true;
            long now = System.currentTimeMillis();
            // Progress is the share of daylight already passed
            if (now > sunrise.getTime() && now < sunset.getTime()) {
                sunView.startTime = format.format(sunrise);
                sunView.endTime = format.format(sunset);
                // With sunrise at 06:00, sunset at 18:00 and now at 09:00, this is 3 h / 12 h =
                // 0.25. Adding 0.0f makes the division a float division.
                sunView.progress = (now - sunrise.getTime() + 0.0f) / (sunset.getTime() - sunrise.getTime());
                sunView.iconBitmap = sunView.decodeIcon(R.mipmap.ic_sunset);
            } else {
                sunView.startTime = format.format(sunrise);
                sunView.endTime = format.format(sunset);
                // Outside daylight the arc is empty before sunrise and full after sunset.
                sunView.progress = now >= sunrise.getTime() ? 1.0f : 0.0f;
                sunView.iconBitmap = sunView.decodeIcon(R.mipmap.ic_sunset);
            }
            sunView.paint.setAlpha(200);
            sunView.invalidate();
            // The animation is reset on every bind, then the animator is started only if it exists
            // and is idle, so rebinding does not restart a running animator.
            binding.sunView.resetAnimation();
            SingleSunMoonView animatedView = binding.sunView;
            ValueAnimator animator = animatedView.animator;
            if (animator != null && !animator.isRunning()) {
                animatedView.animator.start();
            }

            // useTextIcon loads an icon by the name derived from the weather code; otherwise the
            // forecast's own drawable resource is used.
            if (item.useTextIcon) {
                String imageUrl = WeatherIconLoader.getIconName(forecast.dayWeatherCode);
                WeatherIconLoader.loadIcon(binding.iconImage, imageUrl);
            } else {
                binding.iconImage.setImageResource(forecast.dayIconRes);
            }

            // Data source 3 shows max/min together and lets the text shrink from 22 to 8 dp in 1
            // dp steps to fit. Other sources show only the max in the day header.
            if (CityRepository.getDataSource() == 3) {
                String text = TemperatureFormatter.formatTemperature(forecast.maxTemp) + "/" + TemperatureFormatter.formatTemperature(forecast.minTemp);
                binding.tempTv.setText(text);
                binding.tempTv.setAutoSizeTextTypeUniformWithConfiguration(8, 22, 1, TypedValue.COMPLEX_UNIT_DIP);
            } else {
                binding.tempTv.setText(TemperatureFormatter.formatTemperature(forecast.maxTemp));
            }

            binding.descTv.setText(forecast.dayDesc);

            // The long description appears only when it is non-empty and differs from the short
            // one. dayDesc must be non-null here, since equals is called on it.
            if (!TextUtils.isEmpty(forecast.dayLongDesc) && !forecast.dayDesc.equals(forecast.dayLongDesc)) {
                binding.longDescTv.setVisibility(View.VISIBLE);
                binding.longDescTv.setText(forecast.dayLongDesc);
            } else {
                binding.longDescTv.setVisibility(View.GONE);
            }
        }
    }

    public final class NightHeaderViewHolder extends RecyclerView.ViewHolder {
        public LayoutDailyPagerHeaderNightBaseBinding binding;

        public NightHeaderViewHolder(View view) {
            super(view);
            binding = LayoutDailyPagerHeaderNightBaseBinding.bind(view);
            binding.viewRoot.getLayoutTransition().setAnimateParentHierarchy(false);
        }

        public void onBind(ForecastItem item) {
            if (item == null) return;
            // The night header reads its moon times from the same DailyForecast held in
            // dayForecast.
            DailyForecast forecast = item.dayForecast;
            if (forecast == null) return;

            binding.viewRoot.setVisibility(View.VISIBLE);

            Date moonrise = new Date(forecast.moonriseTime);
            Date moonset = new Date(forecast.moonsetTime);
            SingleSunMoonView moonView = binding.moonView;
            SettingsPrefs.isLightTheme();
            DateFormat format = timeFormat;
            // When both times are zero there is no moon data, so placeholders and an empty arc are
            // shown. If only one of them is zero, the normal path runs.
            boolean noMoonTimes = forecast.moonriseTime == 0L && forecast.moonsetTime == 0L;
            moonView.ready = true;
            long now = System.currentTimeMillis();
            if (!noMoonTimes) {
                if (now > moonrise.getTime() && now < moonset.getTime()) {
                    moonView.startTime = format.format(moonrise);
                    moonView.endTime = format.format(moonset);
                    // The same share-of-span rule as for the sun: moonrise at 20:00, moonset at
                    // 04:00 the next day and now at 22:00 give 2 h / 8 h = 0.25.
                    moonView.progress = (now - moonrise.getTime() + 0.0f) / (moonset.getTime() - moonrise.getTime());
                    moonView.iconBitmap = moonView.decodeIcon(R.mipmap.ic_moonrise);
                } else {
                    moonView.startTime = format.format(moonrise);
                    moonView.endTime = format.format(moonset);
                    moonView.progress = now >= moonrise.getTime() ? 1.0f : 0.0f;
                    moonView.iconBitmap = moonView.decodeIcon(R.mipmap.ic_moonrise);
                }
            } else {
                moonView.startTime = "--:--";
                moonView.endTime = "--:--";
                moonView.progress = 0.0f;
                moonView.iconBitmap = moonView.decodeIcon(R.mipmap.ic_moonrise);
            }
            moonView.paint.setAlpha(200);
            moonView.invalidate();
            binding.moonView.resetAnimation();
            SingleSunMoonView animatedView = binding.moonView;
            ValueAnimator animator = animatedView.animator;
            if (animator != null && !animator.isRunning()) {
                animatedView.animator.start();
            }

            if (item.useTextIcon) {
                String imageUrl = WeatherIconLoader.getIconName(forecast.nightWeatherCode);
                WeatherIconLoader.loadIcon(binding.iconImage, imageUrl);
            } else {
                binding.iconImage.setImageResource(forecast.nightIconRes);
            }

            // Data source 3 shows max/min as the day header does; other sources show only the min
            // here.
            if (CityRepository.getDataSource() == 3) {
                String text = TemperatureFormatter.formatTemperature(forecast.maxTemp) + "/" + TemperatureFormatter.formatTemperature(forecast.minTemp);
                binding.tempTv.setText(text);
                binding.tempTv.setAutoSizeTextTypeUniformWithConfiguration(8, 22, 1, TypedValue.COMPLEX_UNIT_DIP);
            } else {
                binding.tempTv.setText(TemperatureFormatter.formatTemperature(forecast.minTemp));
            }

            binding.descTv.setText(forecast.nightDesc);

            // Same rule as in the day header, with nightDesc needing to be non-null.
            if (!TextUtils.isEmpty(forecast.nightLongDesc) && !forecast.nightDesc.equals(forecast.nightLongDesc)) {
                binding.longDescTv.setVisibility(View.VISIBLE);
                binding.longDescTv.setText(forecast.nightLongDesc);
            } else {
                binding.longDescTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One row of the list: viewType picks the holder, dayForecast feeds both headers,
     * hourlyDetails feeds hourly rows, and useTextIcon chooses how header icons load. Fields that
     * a row's type does not read can stay null, because each binder checks its own inputs.
     */
    public static final class ForecastItem {

        public ForecastItem(int viewType) {
            this.viewType = viewType;
        }

        public int viewType;
        public DailyForecast dayForecast;
        public List<CurrentDetailItem> hourlyDetails;
        public boolean useTextIcon;
    }
}
