/*
 * Binds the main header row of a recycler list. bind() runs the one-time setup: it wires layout
 * transitions, creates a header controller and a horizontal hourly list, and attaches click
 * listeners. bind(WeatherPacket) then fills views from a packet and needs bind() to have run
 * first, since it uses the hourlyAdapter and headerController that bind() creates. The packet path
 * refreshes the hourly list, the alert area through updateAlert(), the headline and two cards for
 * the next two days. It then hands the packet to the controller so it redraws its own views.
 */
package app.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.databinding.LayoutMainHolderHeaderBinding;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.forecast.HourlyAdapter;
import weather.holder.BaseDailyHolder;
import app.click.CitySearchClickListener;
import app.click.ClickActionListener;
import app.click.MenuClickListener;
import data.WeatherData;
import model.AlarmSummary;
import entity.DailyForecast;
import app.loader.ForecastLoader;
import app.format.AppUtils;
import app.item.HourlyWeather;
import app.callbacks.ClickHandler;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import utils.ListUtils;
import app.tools.WeatherIconLoader;
import weather.forecast.storm.radar.R;

public final class MainHeaderHolder extends BaseDailyHolder<LayoutMainHolderHeaderBinding> {
    public static final int DEFAULT_POSITION = 0;
    public MainHeaderHolder2 headerController;
    public HourlyAdapter hourlyAdapter;
    /**
     * Ids of the daily entries shown on the two day cards. They stay empty until a packet with at
     * least four daily entries is bound, and they are not cleared when a later packet has fewer.
     */
    public String nextDayKey = "";
    public String nextNextDayKey = "";

    public MainHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind() {
        // Each of these four layouts must carry a LayoutTransition, because getLayoutTransition()
        // returns null otherwise. Turning off parent-hierarchy animation keeps child changes from
        // animating the enclosing list item.
        binding.layoutHeader.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.viewDailyNext.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.viewDailyNextNext.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.layoutBanner.getLayoutTransition().setAnimateParentHierarchy(false);
        // The controller holds the item's context only weakly. A new controller replaces the old
        // one on every call to bind().
        headerController = new MainHeaderHolder2(binding, new WeakReference<>(itemView.getContext()));
        headerController.updateHeaderViews();
        // The hourly list scrolls sideways. Its adapter is created once here, and later binds only
        // replace its items.
        binding.hourlyRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        hourlyAdapter = new HourlyAdapter(itemView.getContext());
        binding.hourlyRv.setAdapter(hourlyAdapter);

        // The shared click dispatchers select their action by index
        binding.viewDailyNext.setOnClickListener(new MenuClickListener(this, 8));
        binding.viewDailyNextNext.setOnClickListener(new CitySearchClickListener(this, 8));
        // The alert bar and the alert icon each get a listener, because updateAlert() shows one or
        // the other depending on theme.
        binding.mainHeaderAlert.holderTopDivMessage.setOnClickListener(new ClickHandler(this, 6));
        binding.holderHeaderTop2.alertIcon.setOnClickListener(new ClickActionListener(this, 11));
    }

    @Override
    public final void bind(WeatherPacket packet) {
        // A null packet, or one without weather data, leaves the views and the stored packet as
        // they were.
        if (null == packet) {
            return;
        }

        WeatherData weatherData = packet.getWeatherData();
        if (null == weatherData) {
            return;
        }
        weatherPacket = packet;

        List<HourlyWeather> hourlyWeatherBeans = packet.getHourlyWeatherBeans();
        // The adapter is refilled only when more than 24 hourly entries exist, and then with the
        // first 24. With 24 or fewer it keeps what it showed before.
        if (!ListUtils.isEmpty(hourlyWeatherBeans) && hourlyWeatherBeans.size() > 24) {
            List<HourlyWeather> subList = hourlyWeatherBeans.subList(0, 24);
            // Fresh formats are set to the location's time zone, so 15:00 UTC in a UTC+2 location
            // is labelled 17:00.
            hourlyAdapter.hourFormat = AppUtils.getShortTimeFormat();
            hourlyAdapter.dayFormat = AppUtils.getDateFormat();
            hourlyAdapter.hourFormat.setTimeZone(weatherData.location.timeZone);
            hourlyAdapter.dayFormat.setTimeZone(weatherData.location.timeZone);
            // Clearing, adding and a full notifyDataSetChanged redraw every hourly cell from the
            // new list.
            hourlyAdapter.hourlyItems.clear();
            hourlyAdapter.hourlyItems.addAll(subList);
            hourlyAdapter.notifyDataSetChanged();
        }

        AppUtils.getWeekdayFormat().setTimeZone(weatherData.location.timeZone);
        // E appends the abbreviated weekday to the app's date pattern. This formatter, in the
        // location's time zone, labels only the second day card.
        String date = AppUtils.getDatePattern() + " E";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(date, Locale.getDefault());
        simpleDateFormat.setTimeZone(weatherData.location.timeZone);

        // Theo dõi cảnh báo
        updateAlert();

        // lets add the larger text
        DailyForecast bean = weatherPacket.getDailyWeatherToday();
        // The headline wins over the summary. When both are empty, or there is no entry for today,
        // the text is cleared and the view removed from the layout.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.headline)) {
                binding.headlineTv.setText(bean.headline);
                binding.headlineTv.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.summary)) {
                binding.headlineTv.setText(bean.summary);
                binding.headlineTv.setVisibility(View.VISIBLE);
            } else {
                binding.headlineTv.setText("");
                binding.headlineTv.setVisibility(View.GONE);
            }
        } else {
            binding.headlineTv.setText("");
            binding.headlineTv.setVisibility(View.GONE);
        }

        List<DailyForecast> dailyEntities = weatherPacket.getDailyWeatherEntities();
        // At least four daily entries are required, though only index 1 and index 2 are read.
        // Otherwise both cards and their divider are hidden.
        if (!ListUtils.isEmpty(dailyEntities) && dailyEntities.size() > 3) {
            DailyForecast bean1 = dailyEntities.get(1);
            nextDayKey = bean1.id;
            // The first card uses the co_tomorrow string, while the second card shows a formatted
            // date.
            CharSequence desc = itemView.getContext().getString(R.string.co_tomorrow);
            binding.tvDailyNextWeek.setText(desc);
            String hight = TemperatureFormatter.formatTemperature(bean1.maxTemp);
            binding.tvDailyNextHighTemp.setText(hight);
            String low = TemperatureFormatter.formatTemperature(bean1.minTemp);
            binding.tvDailyNextLowTemp.setText(low);
            binding.tvDailyNextDivider.setVisibility(View.VISIBLE);
            // The probability is truncated to an int: 35.7 becomes 35 and shows "35%", while 19.9
            // becomes 19 and is hidden. A day code that is not precipitation also hides it.
            // INVISIBLE keeps the space so the card does not shift.
            int precipitation = (int) bean1.dayPrecipProb;
            if (precipitation < 20 || !ForecastLoader.isPrecipitation(bean1.dayWeatherCode)) {
                binding.tvNextProRain.setVisibility(View.INVISIBLE);
            } else {
                String rain1 = precipitation + "%";
                binding.tvNextProRain.setText(rain1);
                binding.tvNextProRain.setVisibility(View.VISIBLE);
            }

            // With the animation setting on, the icon is loaded by name from the weather code;
            // otherwise the day's static icon resource is set.
            if (SettingsPrefs.isShowAnim()) {
                String wIcon1 = WeatherIconLoader.getIconName(bean1.dayWeatherCode);
                WeatherIconLoader.loadIcon(binding.ivDailyNext, wIcon1);
            } else {
                binding.ivDailyNext.setImageResource(bean1.dayIconRes);
            }

            DailyForecast bean2 = dailyEntities.get(2);
            nextNextDayKey = bean2.id;
            String s = simpleDateFormat.format(new Date(bean2.time));
            binding.tvDailyNextNextWeek.setText(s);
            String hight2 = TemperatureFormatter.formatTemperature(bean2.maxTemp);
            binding.tvDailyNextNextHighTemp.setText(hight2);
            String low2 = TemperatureFormatter.formatTemperature(bean2.minTemp);
            binding.tvDailyNextNextLowTemp.setText(low2);
            binding.tvDailyNextNextDivider.setVisibility(View.VISIBLE);
            // Same truncation and 20% threshold as the first card.
            int precipitation2 = (int) bean2.dayPrecipProb;
            if (precipitation2 < 20 || !ForecastLoader.isPrecipitation(bean2.dayWeatherCode)) {
                binding.tvNextNextProRain.setVisibility(View.INVISIBLE);
            } else {
                String rain2 = precipitation2 + "%";
                binding.tvNextNextProRain.setText(rain2);
                binding.tvNextNextProRain.setVisibility(View.VISIBLE);
            }

            if (SettingsPrefs.isShowAnim()) {
                String wIcon2 = WeatherIconLoader.getIconName(bean2.dayWeatherCode);
                WeatherIconLoader.loadIcon(binding.ivDailyNextNext, wIcon2);
            } else {
                binding.ivDailyNextNext.setImageResource(bean2.dayIconRes);
            }

            // The cards are shown only after both are filled, so a partly filled card is never
            // visible.
            binding.viewDailyNext.setVisibility(View.VISIBLE);
            binding.viewDailyNextNext.setVisibility(View.VISIBLE);
            binding.viewDailyDivider.setVisibility(View.VISIBLE);
        } else {
            binding.viewDailyNext.setVisibility(View.GONE);
            binding.viewDailyNextNext.setVisibility(View.GONE);
            binding.viewDailyDivider.setVisibility(View.GONE);
        }

        // The header becomes visible only once a packet with weather data has been bound.
        binding.layoutHeader.setVisibility(View.VISIBLE);

        // The controller keeps its own packet reference, so it is updated before
        // updateHeaderViews() redraws from it.
        headerController.weatherPacket = weatherPacket;
        headerController.updateHeaderViews();
    }

    public final void updateAlert() {
        // Can be called on its own; it does nothing while no packet is stored.
        if (null == weatherPacket) {
            return;
        }

        if (!ListUtils.isEmpty(weatherPacket.getAlertWeatherData())) {
            // Mode 1 shows only the alert icon instead of the message bar
            if (SettingsPrefs.getTheme() == 1) {
                binding.mainHeaderAlert.holderTopDivMessage.setVisibility(View.GONE);
                binding.holderHeaderTop2.alertIcon.setVisibility(View.VISIBLE);
            } else {
                // Only the first alert is shown. Its title is used, with a fallback to the summary
                // when the title is empty.
                AlarmSummary bean = weatherPacket.getAlertWeatherData().get(0);
                if (null != bean) {
                    binding.mainHeaderAlert.holderTopDivMessage.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.title)) {
                        binding.mainHeaderAlert.holderTopTvMessage.setText(bean.title);
                    } else {
                        binding.mainHeaderAlert.holderTopTvMessage.setText(bean.summary);
                    }
                } else {
                    // A null first entry hides both alert views.
                    binding.mainHeaderAlert.holderTopDivMessage.setVisibility(View.GONE);
                    binding.holderHeaderTop2.alertIcon.setVisibility(View.GONE);
                }
            }
        } else {
            // With no alerts, both the message bar and the icon are hidden.
            binding.mainHeaderAlert.holderTopDivMessage.setVisibility(View.GONE);
            binding.holderHeaderTop2.alertIcon.setVisibility(View.GONE);
        }
    }

}
