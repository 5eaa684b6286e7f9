/*
 * Binds one page per HourlyForecast: a header with temperature, icon, description, a relative-hour
 * label and the formatted time, plus a nested RecyclerView listing that hour's detail values. The
 * flags and sizes given to the constructor fix, for every page, whether the icon comes from a name
 * or a resource, whether the details sit in a grid or a vertical list, and whether the nested list
 * gets a background with margins. Callers fill the public items list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.bean.ItemBean;
import com.fenvaro.weather.base.databinding.BaseLayoutHourlyPageItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import app.format.AppUtils;
import app.util.TemperatureFormatter;
import display.DensityUtils;
import app.model.CurrentDetailItem;
import model.HourlyForecast;
import app.tools.WeatherIconLoader;
import theme.ThemeHelper;
import weather.forecast.storm.radar.R;

public final class HourlyForecastAdapter extends RecyclerView.Adapter {
     public int columns;
     public boolean linearLayout;
     public boolean useTextIcons;
     public final Context context;
     public final ArrayList items;
     public int backgroundRes;

     public final SimpleDateFormat timeFormat;

     public HourlyForecastAdapter(Context context, boolean linearLayout, int columns,
             boolean useTextIcons, int backgroundRes) {
          // These defaults are replaced by the constructor arguments a few lines below, so only
          // the arguments matter.
          this.columns = 2;
          this.useTextIcons = false;
          this.context = context;
          this.items = new ArrayList();
          // Obtained once and reused for every bound row's time text.
          this.timeFormat = AppUtils.getDateFormat();
          this.columns = columns;
          this.linearLayout = linearLayout;
          this.useTextIcons = useTextIcons;
          this.backgroundRes = backgroundRes;
     }

     @Override
     public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          HourlyViewHolder hourlyViewHolder = (HourlyViewHolder) holder;
          HourlyForecast item = (HourlyForecast) this.items.get(position);
          if (item != null) {
               hourlyViewHolder.binding.viewHeader.tvMainTemp.setText(TemperatureFormatter.formatTemperature(item.temperature));
               // With useTextIcons the icon is looked up by name from the weather code and loaded
               // by WeatherIconLoader. Otherwise the forecast's own drawable resource is set
               // directly.
               if (this.useTextIcons) {
                    String iconText = WeatherIconLoader.getIconName(item.weatherCode);
                    WeatherIconLoader.loadIcon(hourlyViewHolder.binding.viewHeader.ivMainIcon, iconText);
               } else {
                    hourlyViewHolder.binding.viewHeader.ivMainIcon.setImageResource(item.iconRes);
               }

               hourlyViewHolder.binding.viewHeader.tvMainDescribe.setText(item.description);
               // Position counts hours from the first page. Position 0 shows the "now" string, and
               // position 3 takes the co_after_hours text and swaps every occurrence of "100" for
               // "3".
               if (position > 0) {
                    String text = this.context.getString(R.string.co_after_hours).replace("100", position + "");
                    hourlyViewHolder.binding.viewHeader.tvHowHour.setText(text);
               } else {
                    hourlyViewHolder.binding.viewHeader.tvHowHour.setText(R.string.now);
               }

               String timeText = this.timeFormat.format(item.time);
               hourlyViewHolder.binding.viewHeader.tvDate.setText(timeText);
               // Each detail entry becomes an ItemBean of icon, title, formatted value and unit,
               // the form both nested adapters take.
               ArrayList itemList = new ArrayList();
               Iterator iterator = item.getDetailItems().iterator();

               while (iterator.hasNext()) {
                    CurrentDetailItem info = (CurrentDetailItem) iterator.next();
                    ItemBean infoBean = new ItemBean(info.iconRes, info.title, TemperatureFormatter.formatValue(
                            info), TemperatureFormatter.formatUnit(info));
                    itemList.add(infoBean);
               }

               Object manager;

               Object adapter;

               // A new layout manager and nested adapter are made on every bind, so a recycled
               // page never keeps the previous hour's details. In grid mode the column count is
               // columns, and the adapter is notified of its full range after filling. In list
               // mode the adapter is filled before setAdapter, which reads it fresh.
               if (!this.linearLayout) {
                    manager = new GridLayoutManager(this.context, this.columns);
                    hourlyViewHolder.binding.viewHourWeatherRv.setLayoutManager((RecyclerView.LayoutManager) manager);
                    adapter = new HourlyDetailSimpleAdapter(this.context);
                    ((HourlyDetailSimpleAdapter) adapter).items.clear();
                    ((HourlyDetailSimpleAdapter) adapter).items.addAll(itemList);
                    ((HourlyDetailSimpleAdapter) adapter).notifyItemRangeChanged(0, ((HourlyDetailSimpleAdapter) adapter).getItemCount());
               } else {
                    manager = new LinearLayoutManager(this.context);
                    hourlyViewHolder.binding.viewHourWeatherRv.setLayoutManager((RecyclerView.LayoutManager) manager);
                    adapter = new HourlyDetailAdapter(this.context);
                    ((HourlyDetailAdapter) adapter).items.clear();
                    ((HourlyDetailAdapter) adapter).items.addAll(itemList);
               }

               hourlyViewHolder.binding.viewHourWeatherRv.setAdapter((RecyclerView.Adapter) adapter);
               // Zero means no background. Any other resource id is applied, and the nested list
               // gets a 10 dp margin on all four sides. The cast to LinearLayout.LayoutParams
               // requires the list's parent in the item layout to be a LinearLayout.
               if (this.backgroundRes != 0) {
                    hourlyViewHolder.binding.viewHourWeatherRv.setBackgroundResource(this.backgroundRes);
                    int padding = (int) DensityUtils.dpToPx(10.0F);
                    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) hourlyViewHolder.binding.viewHourWeatherRv.getLayoutParams();
                    layoutParams.setMargins(padding, padding, padding, padding);
                    hourlyViewHolder.binding.viewHourWeatherRv.setLayoutParams(layoutParams);
               }

               // Applied last so the theme reaches the views and children set up above.
               ThemeHelper.apply(holder.itemView, this.context.getTheme());
          }

     }

     @Override
     public final int getItemCount() {
          return this.items.size();
     }

     @Override
     public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          View view = LayoutInflater.from(this.context).inflate(R.layout.base_layout_hourly_page_item, parent, false);
          return new HourlyViewHolder(view);
     }

     public final class HourlyViewHolder extends RecyclerView.ViewHolder {
          public BaseLayoutHourlyPageItemBinding binding;

          public HourlyViewHolder(View view) {
               super(view);
               this.binding = BaseLayoutHourlyPageItemBinding.bind(view);
          }
     }
}
