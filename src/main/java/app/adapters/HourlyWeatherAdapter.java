/*
 * Binds a list of hourly forecasts to horizontally scrolling rows, filling each row's time, date
 * label, precipitation chance, icon, temperature and a slice of a shared temperature chart. The
 * formats, todayLastPosition, chartData, tapBeans and the sticky header views are public fields
 * that callers must set before rows bind or scrolling starts. The nested ScrollListener adds up
 * the horizontal scroll offset in x and compares it with each TapBean's start offset. From that it
 * decides whether the sticky date header shows, and which rows' own date labels are hidden so they
 * don't duplicate the header.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.bean.TapBean;
import com.fenvaro.weather.base.databinding.BaseLayoutWeatherHourlyItemBinding;
import com.fenvaro.weather.view.widget.MarqueeText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import chart.ChartData;
import display.DensityUtils;
import app.loader.ForecastLoader;
import utils.ListUtils;
import app.tools.WeatherIconLoader;
import model.HourlyForecast;
import theme.ThemeHelper;
import app.util.BitmapUtils;
import app.util.TemperatureFormatter;
import app.util.ThemeUtils;
import weather.forecast.storm.radar.R;

public final class HourlyWeatherAdapter extends RecyclerView.Adapter {
  public final Context context;

  /**
   * Tint for the date label background, read only when a view holder is created, so changing it
   * later affects only holders made afterwards.
   */
  public int dateTintColor;
  public SimpleDateFormat timeFormat;
  public SimpleDateFormat dateFormat;
  /**
   * Rows at positions 0 through this value are labelled as today.
   */
  public int todayLastPosition;
  /**
   * Holds HourlyForecast elements; getItemId and onBindViewHolder cast each element without
   * checking.
   */
  public final ArrayList hourlyList;
  public ChartData chartData;
  /**
   * Day boundaries, each giving a scroll start offset, the date text for the header and the end
   * position of its day.
   */
  public List<TapBean> tapBeans = new ArrayList<>();
  /**
   * Running horizontal scroll offset in pixels; negated in right-to-left locales so it grows the
   * same way in both directions.
   */
  public int x = 0;
  public View dateHeaderView;
  public MarqueeText dateHeaderText;
  public boolean checkOverlay;
  /**
   * Pixel range for a boundary row's left edge; while the edge lies strictly inside it, overlay is
   * set.
   */
  public int overlayStartX;
  public int overlayEndX;
  public boolean overlay = false;
  public final ScrollListener scrollListener = new ScrollListener();
  /**
   * When true, icons are loaded by name through WeatherIconLoader; otherwise the forecast's
   * iconRes is used.
   */
  public boolean useRemoteIcons = false;


  public HourlyWeatherAdapter(Context context, int color) {
    this.context = context;
    this.dateTintColor = color;
    this.hourlyList = new ArrayList();
  }

  @Override
  public final int getItemCount() {
    return this.hourlyList.size();
  }

  @Override
  public final long getItemId(int position) {
    // The forecast timestamp serves as the item id, so two entries with the same time share an id.
    return ((HourlyForecast) this.hourlyList.get(position)).time;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new HourlyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.base_layout_weather_hourly_item, parent, false));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    HourlyViewHolder hourlyViewHolder = (HourlyViewHolder) viewHolder;
    if (ListUtils.isEmpty(this.hourlyList) || position >= this.hourlyList.size()) {
      return;
    }

    HourlyForecast hourly = (HourlyForecast) this.hourlyList.get(position);
    if (hourly == null) {
      return;
    }

    BaseLayoutWeatherHourlyItemBinding binding = hourlyViewHolder.binding;
    binding.itemView.setVisibility(View.VISIBLE);

    long timestamp = hourly.time;
    // Set time text.
    binding.itemTvTime.setText(timeFormat.format(new Date(timestamp)));
    String hourStr = timeFormat.format(new Date(hourly.time));
    // Today or future date.
    if (position <= todayLastPosition) {
      binding.itemTvDate.setText(context.getString(R.string.today));
      binding.itemTvDate.setVisibility(View.INVISIBLE);
      if (position == 0) {
        binding.itemTvDate.setVisibility(View.VISIBLE);
      }
    } else {
      // An hour formatted as midnight, in either 24-hour ("00:00") or 12-hour ("12 AM") form, is
      // the first row of a new day and shows its date. Every other later row gets the date text
      // but keeps it hidden.
      if ("00:00".equals(hourStr) || "12 AM".equals(hourStr)) {
        String dateText = dateFormat.format(new Date(timestamp));
        binding.itemTvDate.setText(dateText);
        binding.itemTvDate.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
      } else {
        String dateText = dateFormat.format(new Date(timestamp));
        binding.itemTvDate.setText(dateText);
        binding.itemTvDate.setVisibility(View.INVISIBLE);
      }
    }

    // Set rain probability.
    int prob = (int) hourly.precipProb;
    // The cast truncates, so 9.9 becomes 9 and stays hidden; the badge needs at least 10 percent
    // and a weather code counted as precipitation.
    if (prob >= 10 && ForecastLoader.isPrecipitation(hourly.weatherCode)) {
      binding.precipitationDayProbView.setVisibility(View.VISIBLE);
      String text = prob + "%";
      binding.itemTvProb.setText(text);
    } else {
      binding.precipitationDayProbView.setVisibility(View.INVISIBLE);
    }

    // Set weather icon.
    if (this.useRemoteIcons) {
      String url = WeatherIconLoader.getIconName(hourly.weatherCode);
      // The tag holds the icon name last loaded into this view, so rebinding a recycled holder
      // with the same name skips the reload.
      if (binding.itemIvHour.getTag() != url) {
        binding.itemIvHour.setTag(url);
        WeatherIconLoader.loadIcon(binding.itemIvHour, url, ThemeUtils.isDarkTheme(context));
      }
    } else {
      binding.itemIvHour.setImageResource(hourly.iconRes);
    }

    // Set temperature.
    binding.itemTempTv.setText(TemperatureFormatter.formatTemperature(hourly.temperature));

    // Set temperature curve.
    binding.itemCurveTemp.setData(this.chartData, position);
    binding.itemCurveTemp.setCurveSteps(5);
    ThemeHelper.apply(hourlyViewHolder.itemView, this.context.getTheme());
  }

  public final class HourlyViewHolder extends RecyclerView.ViewHolder {
    public BaseLayoutWeatherHourlyItemBinding binding;

    public HourlyViewHolder(View view) {
      super(view);
      BaseLayoutWeatherHourlyItemBinding bind = BaseLayoutWeatherHourlyItemBinding.bind(view);
      this.binding = bind;
      // SRC_IN recolours the background's opaque pixels with dateTintColor and keeps its shape;
      // alpha is then forced fully opaque.
      Drawable background = bind.itemTvDate.getBackground();
      if (background != null) {
        background.setColorFilter(new PorterDuffColorFilter(dateTintColor, PorterDuff.Mode.SRC_IN));
        background.setAlpha(255);
      }
    }
  }

  // Tracks the horizontal scroll offset and toggles the sticky date header and item date labels.
  public class ScrollListener extends RecyclerView.OnScrollListener {
    public ScrollListener() {
    }

    @Override
    @SuppressLint({"CutPasteId"})
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      try {
        boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (rtl) {
          x -= dx;
        } else {
          x += dx;
        }
        // The offset is updated before this check, so it stays current even when no boundaries are
        // set.
        if (ListUtils.isEmpty(tapBeans)) {
          return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        for (int i = 0; i < tapBeans.size(); i++) {
          TapBean currentTap = tapBeans.get(i);
          int currentStart = currentTap.getStartX();
          // Once the offset reaches a boundary start, with x not 0, the header shows that day's
          // date and the first row's own date label is hidden.
          if (currentStart <= x && x != 0) {
            dateHeaderText.setText(currentTap.getDateText());
            dateHeaderView.setVisibility(View.VISIBLE);
            if (linearLayoutManager != null) {
              View firstView = linearLayoutManager.findViewByPosition(0);
              if (firstView != null) {
                View itemDate = firstView.findViewById(R.id.item_tv_date);
                if (itemDate != null) {
                  itemDate.setVisibility(View.INVISIBLE);
                }
              }
            }
          } else if (x <= 0) {
            if (!BitmapUtils.isNightMode(context)) {
              dateHeaderView.setVisibility(View.INVISIBLE);
              if (linearLayoutManager != null) {
                View firstView = linearLayoutManager.findViewByPosition(0);
                if (firstView != null) {
                  View itemDate = firstView.findViewById(R.id.item_tv_date);
                  if (itemDate != null) {
                    itemDate.setVisibility(View.VISIBLE);
                  }
                }
              }
            } else {
              dateHeaderView.setVisibility(View.VISIBLE);
            }
          }

          if (i + 1 < tapBeans.size()) {
            TapBean nextTap = tapBeans.get(i + 1);
            int nextStart = nextTap.getStartX();
            Log.d("AdapterWeatherHourlyHea", "onScrolledA: " + currentStart + "   " + nextStart + "   " + x);
            View endItemView = null;
            View endItemDate = null;
            int endPos = nextTap.getEndPosition();
            // The overlay flag is updated only if the boundary's end row is laid out; otherwise it
            // keeps its last value.
            if (endPos > 0 && linearLayoutManager != null) {
              endItemView = linearLayoutManager.findViewByPosition(endPos);
              if (endItemView != null) {
                endItemDate = endItemView.findViewById(R.id.item_tv_date);
                int itemLeft = endItemView.getLeft();
                if (itemLeft > overlayStartX) {
                  if (itemLeft < overlayEndX) {
                    overlay = true;
                  } else {
                    overlay = false;
                  }
                } else {
                  overlay = false;
                }
              }
            }

            Log.d("AdapterWeatherHourlyHea", "onScrolled: overLay  " + overlay);
            // Near the next boundary the row's own date shows and the header hides. Example:
            // nextStart 1000 and 70dp = 210px gives a window of 790 to 1210 for x.
            if ((nextStart - DensityUtils.dpToPx(70.0F)) < (float) x && (float) x < nextStart + DensityUtils.dpToPx(70.0F)) {
              if (endItemDate != null) {
                endItemDate.setVisibility(View.VISIBLE);
              }
              dateHeaderView.setVisibility(View.INVISIBLE);
            } else if (endItemDate != null) {
              endItemDate.setVisibility(View.INVISIBLE);
            }

            // This is the row just after the next boundary's end position. It is looked up only
            // while that position is inside the list and currently laid out.
            int nextEndPos = nextTap.getEndPosition() + 1;
            View nextItemView = null;
            View nextItemDate = null;
            if (nextEndPos > 0 && nextEndPos < getItemCount() && linearLayoutManager != null) {
              nextItemView = linearLayoutManager.findViewByPosition(nextEndPos);
              if (nextItemView != null) {
                nextItemDate = nextItemView.findViewById(R.id.item_tv_date);
              }
            }

            // Past the next start its label is hidden. Before that, it shows unless checkOverlay
            // is on and the end row sits in the overlay range.
            if (nextStart <= x) {
              if (nextItemDate != null) {
                nextItemDate.setVisibility(View.INVISIBLE);
              }
            } else if (nextItemDate != null) {
              if (context != null && checkOverlay) {
                if (overlay) {
                  nextItemDate.setVisibility(View.INVISIBLE);
                } else {
                  nextItemDate.setVisibility(View.VISIBLE);
                }
              } else {
                nextItemDate.setVisibility(View.VISIBLE);
              }
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
