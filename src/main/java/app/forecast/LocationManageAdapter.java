/*
 * Backs a RecyclerView of saved weather locations followed by one extra footer row for adding a
 * city. Each location row is filled in bind from the WeatherData at its index: place name, a
 * region/country line, a temperature and icon, and a card background picked from the weather type.
 * The inherited selectable flag switches rows between a browse layout that shows weather and an
 * edit layout that shows move, remove and notify controls; switchMode and refreshNotice apply it.
 * Payload strings let the host redo just one of these steps, and clicks go through the listener
 * classes to the inherited listener.
 */
package app.forecast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AlertRecyclerBase;
import app.click.ClickActionListener;
import utils.ListUtils;
import app.tools.WeatherIconLoader;
import forecast.ForecastLoader;
import display.DensityUtils;
import entity.DailyForecast;
import model.HourlyForecast;
import model.LocationInfo;
import data.WeatherData;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import app.util.ThemeUtils;
import app.util.WeatherCodeUtils;
import app.weather.tasks.ViewUpdateRunnable;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.map_select_city.SelectCityFromGoogleMapActivity;
import com.fenvaro.weather.databinding.LayoutManageAddFootBinding;
import com.fenvaro.weather.databinding.LayoutManageLocationItemBinding;
import com.fenvaro.weather.ui.activity.ActivityWeatherManage;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.util.List;

import weather.forecast.storm.radar.R;

public final class LocationManageAdapter extends AlertRecyclerBase {
    /**
     * Built once from the constructor's context and reused for every row that onCreateViewHolder
     * inflates.
     */
    public final LayoutInflater inflater;

    public LocationManageAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last location is the footer and gets view type 1; with 3
        // locations, position 3 returns 1.
        if (position == items.size()) return 1;
        return super.getItemViewType(position);
    }

    /**
     * Linear scan that returns the first index whose location id matches and skips null entries.
     * Returns -1 when nothing matches, including on an empty list. It is called at click time, so
     * it reflects the current order rather than the position captured at bind.
     */
    public int positionOfCity(int cityId) {
        for (int i = 0; i < items.size(); i++) {
            WeatherData data = items.get(i);
            if (data == null) continue;
            if (data.location.id == cityId) return i;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // Every holder is an ItemViewHolder, the footer included, but the footer's binding is
        // null. Each payload path below therefore returns or checks the footer position before it
        // touches binding.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Only the first payload is read, and later ones in the same batch are ignored. With no
        // payloads the row goes through the inherited full bind.
        if (!ListUtils.isEmpty(payloads)) {
            if ("SWITCH_MODE".equals(payloads.get(0))) {
                holder.switchMode(position);
            } else if ("REFRESH_NOTICE".equals(payloads.get(0))) {
                holder.refreshNotice(position);
            } else if ("REFRESH_MANAGE_LISTENER".equals(payloads.get(0))) {
                // Reattaches the three click listeners so they capture the current item and
                // position, without redrawing the rest of the row.
                if (position >= items.size()) return;
                WeatherData weatherData = items.get(position);
                if (weatherData == null) return;
                holder.binding.itemNotifyBtn.setOnClickListener(v -> { if (listener != null) ((ActivityWeatherManageBase.ActivityWeatherManageBaseListener) listener).onNotifyCity(weatherData); });
                // Both this listener and the one bind uses call onAction with the item and the
                // position captured here when in their first mode.
                holder.binding.itemRemoveBtn.setOnClickListener(new ManageOrAlarmClickListener(holder, weatherData, position));
                holder.binding.itemManageRoot.setOnClickListener(new ManageOrGiftClickListener(holder, weatherData, 0));
            } else if ("REFRESH_TEMP".equals(payloads.get(0))) {
                if (position == items.size()) return;
                // The tag holds the raw hourly temperature stored by bind, so it can be formatted
                // again without converting the forecast list. With no tag, the first hourly entry
                // is converted and used. If there is none, the text is left unchanged.
                if (holder.binding.itemWeatherTemp.getTag() != null) {
                    double temp = (double) holder.binding.itemWeatherTemp.getTag();
                    holder.binding.itemWeatherTemp.setText(TemperatureFormatter.formatTemperature(temp));
                } else {
                    WeatherData weatherData = items.get(position);
                    if (weatherData == null) return;
                    List<HourlyForecast> hourlyForecasts = ForecastLoader.toHourlyForecasts(weatherData.getHourlyForecasts());
                    if (!ListUtils.isEmpty(hourlyForecasts)) {
                        HourlyForecast hourlyForecast = hourlyForecasts.get(0);
                        holder.binding.itemWeatherTemp.setText(TemperatureFormatter.formatTemperature(hourlyForecast.temperature));
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Marker type with no methods. listener2 is cast to a concrete listener where it is used.
     */
    public interface ManageListener {}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("AdapterWeatherManage", "onCreateViewHolder: " + viewType);
        RecyclerView.ViewHolder holder;
        // Type 1 is returned only for the footer slot, which gets the add-city layout and the
        // two-argument constructor. Every other type gets a location row.
        if (viewType == 1) {
            holder = new ItemViewHolder(inflater.inflate(R.layout.layout_manage_add_foot, parent, false), true);
        } else {
            holder = new ItemViewHolder(inflater.inflate(R.layout.layout_manage_location_item, parent, false));
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // One more than the item count, for the footer, so an empty list still shows the add row.
        return items.size() + 1;
    }

    public final class ItemViewHolder extends BindableHolder {
        /**
         * Set only for location rows; stays null for the footer.
         */
        public LayoutManageLocationItemBinding binding;
        /**
         * Set only for the footer; stays null for location rows.
         */
        public LayoutManageAddFootBinding footBinding;
        // Outer adapter, for the click listeners outside this class.
        public final LocationManageAdapter adapter = LocationManageAdapter.this;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = LayoutManageLocationItemBinding.bind(itemView);
        }

        @Override
        public void bind(int position) {
            // Footer position: the row is shown only when selectable is false and hidden while
            // editing. switchMode and refreshNotice repeat this check because they can also be
            // called at the footer position.
            if (position >= items.size()) {
                if (!selectable) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                }
                return;
            }
            WeatherData weatherData = items.get(position);
            // A null entry leaves the row showing whatever it last held.
            if (weatherData == null) return;
            LocationInfo location = weatherData.location;
            String cityName = location.name;
            // With name Paris, region Ile-de-France and country France, the line reads
            // "Ile-de-France, France". With name Berlin, region Berlin and country Germany, it
            // reads only "Germany". When name, region and country are all equal it stays empty.
            // Region and country are read without null checks.
            String countryName = "";
            if (!cityName.equals(location.region) && !location.region.equals(location.country)) {
                countryName = location.region + ", " + location.country;
            } else if (!cityName.equals(location.country)) {
                countryName = location.country;
            }
            binding.itemLocationName.setText(cityName);
            binding.itemLocationCountryName.setText(countryName);
            // An empty second line is hidden and the notify button loses its bottom margin;
            // otherwise the line is shown and the button gets a 9 dp margin.
            if (TextUtils.isEmpty(countryName)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.itemNotifyBtn.getLayoutParams();
                params.bottomMargin = 0;
                binding.itemNotifyBtn.setLayoutParams(params);
                binding.itemLocationCountryName.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.itemNotifyBtn.getLayoutParams();
                params.bottomMargin = (int) DensityUtils.dpToPx(9);
                binding.itemNotifyBtn.setLayoutParams(params);
                binding.itemLocationCountryName.setVisibility(View.VISIBLE);
            }
            // Posted to the view's queue, so the runnable runs on the UI thread after this bind
            // returns.
            binding.itemCityView.post(new ViewUpdateRunnable(this, 1));
            // Entries flagged isLocation get a pin drawable after the name. Others clear it, since
            // a recycled row may still carry one.
            if (location.isLocation) {
                Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_location_pin);
                binding.itemLocationName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                binding.itemLocationName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // Browse layout shows a small icon on the city stored as the notification city. Edit
            // layout instead shows a filled or outline bell on the notify button and sets its
            // bottom margin to 0, overriding the margin set just above.
            if (!selectable) {
                if (SettingsPrefs.getNotifyCityId() == location.id) {
                    binding.itemNoticeIv.setVisibility(View.VISIBLE);
                } else {
                    binding.itemNoticeIv.setVisibility(View.GONE);
                }
            } else {
                if (SettingsPrefs.getNotifyCityId() == location.id) {
                    binding.itemNotifyBtn.setImageResource(R.drawable.ic_round_notifications_16);
                } else {
                    binding.itemNotifyBtn.setImageResource(R.drawable.ic_baseline_notifications_none_24);
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.itemNotifyBtn.getLayoutParams();
                params.bottomMargin = 0;
                binding.itemNotifyBtn.setLayoutParams(params);
            }
            // Default shared preference; when unset, the hourly branch is used.
            if (PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getBoolean("is_manage_show_daily_weather", false)) {
                // Daily display shows the first day's max, a slash, then its min, parsed as HTML.
                // The day weather code is stored in the icon's tag, and switchMode reads it back
                // as an Integer to load a named icon.
                List<DailyForecast> dailyForecasts = ForecastLoader.toDailyForecasts(weatherData.getDailyForecasts());
                if (!ListUtils.isEmpty(dailyForecasts)) {
                    DailyForecast dailyForecast = dailyForecasts.get(0);
                    String temp = TemperatureFormatter.formatTemperature(dailyForecast.maxTemp) + "/" + TemperatureFormatter.formatTemperature(dailyForecast.minTemp);
                    binding.itemWeatherTemp.setText(Html.fromHtml(temp));
                    binding.itemWeatherIcon.setTag(dailyForecast.dayWeatherCode);
                    binding.itemWeatherIcon.setImageResource(dailyForecast.dayIconRes);
                } else {
                    // With no daily data, placeholder text and the unknown icon are shown. The tag
                    // is cleared so switchMode loads no icon.
                    binding.itemWeatherTemp.setText("--");
                    binding.itemWeatherIcon.setImageResource(R.drawable.ic_weather_code_00_unknown);
                    binding.itemWeatherIcon.setTag(null);
                }
            } else {
                // The first hourly entry is taken as the current reading.
                List<HourlyForecast> hourlyForecasts = ForecastLoader.toHourlyForecasts(weatherData.getHourlyForecasts());
                if (!ListUtils.isEmpty(hourlyForecasts)) {
                    HourlyForecast hourlyForecast = hourlyForecasts.get(0);
                    binding.itemWeatherTemp.setText(TemperatureFormatter.formatTemperature(hourlyForecast.temperature));
                    // The raw value is kept for the REFRESH_TEMP payload path.
                    binding.itemWeatherTemp.setTag(hourlyForecast.temperature);
                    int res;
                    // Dark theme loads the icon by name, while light theme uses the entry's
                    // resource id directly.
                    if (ThemeUtils.isDarkTheme(itemView.getContext())) {
                        String name = WeatherIconLoader.getIconName(hourlyForecast.weatherCode);
                        WeatherIconLoader.loadIcon(binding.itemWeatherIcon, name);
                    } else {
                        binding.itemWeatherIcon.setImageResource(hourlyForecast.iconRes);
                    }
                    // A fresh packet gets only the city id before its timeline is read.
                    WeatherPacket packet = new WeatherPacket();
                    packet.setCityId(hourlyForecast.cityId);
                    // Card background from the timeline (blocks of 20) and the weather type.
                    switch (packet.getTimeline() * 20 + WeatherCodeUtils.toWeatherType(hourlyForecast.weatherCode)) {
                        // Worked keys: timeline 0 with type 1 gives 1 (cloudy); timeline 1 with
                        // type 4 gives 24 (rain); timeline 3 with type 0 gives 60 (night sunny).
                        // Any unlisted key, such as 0, 20 or 40, falls to the sunny default.
                        case 1:
                        case 21:
                        case 41:
                            res = R.mipmap.bg_city_weather05_cloudy;
                            break;
                        case 2:
                        case 22:
                        case 42:
                            res = R.mipmap.bg_city_weather03_partly_cloudy;
                            break;
                        case 3:
                        case 15:
                        case 23:
                        case 35:
                        case 43:
                        case 55:
                        case 63:
                        case 75:
                            res = R.mipmap.bg_city_weather07_fog;
                            break;
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 14:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 34:
                        case 44:
                        case 45:
                        case 46:
                        case 47:
                        case 48:
                        case 49:
                        case 54:
                            res = R.mipmap.bg_city_weather09_rain;
                            break;
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 50:
                        case 51:
                        case 52:
                        case 53:
                            res = R.mipmap.bg_city_weather11_snowing;
                            break;
                        // Only the block starting at 60 uses the night_ backgrounds. The same type
                        // in blocks 0, 20 and 40 maps to the day card, for example 4, 24 and 44
                        // give rain while 64 gives night rain.
                        case 60:
                            res = R.mipmap.bg_city_weather02_night_sunny;
                            break;
                        case 61:
                            res = R.mipmap.bg_city_weather06_night_cloudy;
                            break;
                        case 62:
                            res = R.mipmap.bg_city_weather04_night_partly_cloudy;
                            break;
                        case 64:
                        case 65:
                        case 66:
                        case 67:
                        case 68:
                        case 69:
                        case 74:
                            res = R.mipmap.bg_city_weather10_night_rain;
                            break;
                        case 70:
                        case 71:
                        case 72:
                        case 73:
                            res = R.mipmap.bg_city_weather12_night_snowing;
                            break;
                        default:
                            res = R.mipmap.bg_city_weather01_sunny;
                            break;
                    }
                    // A background is set only in the hourly branch with data. In the other
                    // branches a recycled row keeps its previous card.
                    binding.itemManageRoot.setBackgroundResource(res);
                } else {
                    // With no hourly data, the temperature tag is cleared so REFRESH_TEMP falls
                    // back to the forecast list.
                    binding.itemWeatherTemp.setText("--");
                    binding.itemWeatherTemp.setTag(null);
                    binding.itemWeatherIcon.setImageResource(R.drawable.ic_weather_code_00_unknown);
                }
            }
            // Listeners are reattached on every bind because each one captures this row's item and
            // position.
            binding.itemNotifyBtn.setOnClickListener(v -> { if (listener != null) ((ActivityWeatherManageBase.ActivityWeatherManageBaseListener) listener).onNotifyCity(weatherData); });
            binding.itemRemoveBtn.setOnClickListener(new ManageOrHealthClickListener(this, weatherData, position));
            // Row tap: in its first mode this returns the city to the host, and only when not
            // selectable.
            binding.itemManageRoot.setOnClickListener(new ManageOrGiftClickListener(this, weatherData, 0));
            // Runs last and also calls refreshNotice, so the visibility and margins it sets take
            // precedence over those set above.
            switchMode(position);
        }

        /**
         * Updates only the notify controls and the remove button for the current mode. While
         * selectable, the remove button is hidden for entries flagged isLocation. A null item
         * still gets the mode's visibility and margin, but no per-city state.
         */
        public void refreshNotice(int position) {
            if (position >= items.size()) {
                if (!selectable) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                }
                return;
            }
            WeatherData weatherData = items.get(position);
            if (selectable) {
                binding.itemNotifyBtn.setVisibility(View.VISIBLE);
                binding.itemNoticeIv.setVisibility(View.GONE);
                if (weatherData != null) {
                    LocationInfo location = weatherData.location;
                    binding.itemRemoveBtn.setVisibility(location.isLocation? View.GONE : View.VISIBLE);
                    if (SettingsPrefs.getNotifyCityId() == location.id) {
                        binding.itemNotifyBtn.setImageResource(R.drawable.ic_round_notifications_16);
                    } else {
                        binding.itemNotifyBtn.setImageResource(R.drawable.ic_baseline_notifications_none_24);
                    }
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.itemNotifyBtn.getLayoutParams();
                params.bottomMargin = 0;
                binding.itemNotifyBtn.setLayoutParams(params);
            } else {
                binding.itemNotifyBtn.setVisibility(View.GONE);
                if (weatherData != null) {
                    LocationInfo location = weatherData.location;
                    if (SettingsPrefs.getNotifyCityId() == location.id) {
                        binding.itemNoticeIv.setVisibility(View.VISIBLE);
                    } else {
                        binding.itemNoticeIv.setVisibility(View.GONE);
                    }
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.itemNotifyBtn.getLayoutParams();
                params.bottomMargin = (int) DensityUtils.dpToPx(9);
                binding.itemNotifyBtn.setLayoutParams(params);
            }
        }

        /**
         * Switches a row between the selectable layout (move and notify controls, no weather) and
         * the browse layout (weather, no controls). It ends by calling refreshNotice so the notify
         * state matches.
         */
        public void switchMode(int position) {
            if (position >= items.size()) {
                if (!selectable) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                }
                return;
            }
            if (selectable) {
                binding.itemWeatherTemp.setVisibility(View.GONE);
                binding.itemWeatherIcon.setVisibility(View.GONE);
                binding.itemMoveBtn.setVisibility(View.VISIBLE);
                binding.itemNotifyBtn.setVisibility(View.VISIBLE);
                binding.itemNoticeIv.setVisibility(View.GONE);
                // The selectable layout pads half of 12 dp on the left and 12 dp on the right; the
                // browse layout pads 18 dp on both sides.
                int padding = (int) DensityUtils.dpToPx(12);
                binding.itemManageRoot.setPadding(padding/2, 0, padding, 0);
            } else {
                binding.itemWeatherTemp.setVisibility(View.VISIBLE);
                binding.itemWeatherIcon.setVisibility(View.VISIBLE);
                binding.itemMoveBtn.setVisibility(View.GONE);
                // Hidden in browse mode here; in selectable mode its visibility is left to
                // refreshNotice.
                binding.itemRemoveBtn.setVisibility(View.GONE);
                binding.itemNotifyBtn.setVisibility(View.GONE);
                int padding = (int) DensityUtils.dpToPx(18);
                binding.itemManageRoot.setPadding(padding, 0, padding, 0);
                // Reloads the icon from the weather code tag stored by the daily branch. A tag
                // that is not an Integer throws inside the try and is only logged, leaving the
                // icon unchanged.
                try {
                    Object tag = binding.itemWeatherIcon.getTag();
                    if (tag != null) {
                        String name = WeatherIconLoader.getIconName((Integer) tag);
                        WeatherIconLoader.loadIcon(binding.itemWeatherIcon, name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            refreshNotice(position);
        }

        /**
         * Footer constructor: binds the add-city layout, leaves binding null, and routes a tap
         * anywhere on the row to ClickActionListener with code 2.
         */
        public ItemViewHolder(@NonNull View itemView, boolean isFoot) {
            super(itemView);
            footBinding = LayoutManageAddFootBinding.bind(itemView);
            itemView.setOnClickListener(new ClickActionListener(this,2));
            // The map icon starts at half size and animates to 1.2 times after a 150 ms delay,
            // over 400 ms and accelerating. The view's animator starts on its own without an
            // explicit start call.
            footBinding.ivSelectCityFromMapFoot.setScaleX(0.5f);
            footBinding.ivSelectCityFromMapFoot.setScaleY(0.5f);
            footBinding.ivSelectCityFromMapFoot.animate().scaleX(1.2F).scaleY(1.2F)
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(400).setStartDelay(150);
            footBinding.divSelectCityFromMapFoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener2 is read at click time, so it can be assigned after the footer
                    // exists. It must be an ActivityWeatherManageListener, whose activity is
                    // passed to the map picker together with 16 and 17.
                    ManageListener manageListener = listener2;
                    if (manageListener != null) {
                        SelectCityFromGoogleMapActivity.startAction(((ActivityWeatherManage.ActivityWeatherManageListener) manageListener).activity, 16, 17);
                    }
                }
            });
        }
    }

    /**
     * Separate from the inherited listener and used only by the footer's map button.
     */
    public ManageListener listener2;
}
