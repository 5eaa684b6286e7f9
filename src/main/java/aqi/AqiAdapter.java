/*
 * Binds a list of AqiItem readings to RecyclerView rows, each showing a name, a numeric value and
 * a badge view whose background depends on the reading. onCreateViewHolder inflates a row layout,
 * and AqiViewHolder resolves the badge, name and value views once per holder. onBindViewHolder
 * reads the item at the position and maps its type and value through per-type threshold tables to
 * a background resource. It then sets the texts and click handling, plus dark text if requested.
 * Callers fill the public items list and set useDarkText; getItemCount reports the list size.
 */
package aqi;

import android.view.LayoutInflater;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

import model.AqiItem;

import weather.forecast.storm.radar.R;

public final class AqiAdapter extends RecyclerView.Adapter {
  /**
   * When true, bind paints name and value text in one fixed color; when false, bind does not touch
   * text colors at all.
   */
  public boolean useDarkText;

  /**
   * Raw list read by position during bind; entries must be AqiItem, because any other type fails
   * the cast and the exception is only printed.
   */
  public final ArrayList items = new ArrayList<>();

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    AqiViewHolder viewHolder = (AqiViewHolder) holder;
    try {
      ArrayList list = items;
      // Positions past the end and null entries are skipped without throwing, so such a row keeps
      // whatever the recycled holder last displayed.
      if (list != null && position < list.size()) {
        AqiItem item = (AqiItem) items.get(position);
        if (item != null) {
          View itemDash = viewHolder.itemDash;
          int value = item.value;
          int type = item.type;
          int colorRes;
          // A negative value marks a missing reading: it gets the air_0 badge whatever its type,
          // and later shows "--" and is not clickable.
          if (value < 0) {
            colorRes = R.drawable.bg_circle_air_0;
          } else if (type == 0) {
            if (value <= 50) {
              colorRes = R.drawable.bg_circle_air_1;
            } else if (value <= 100) {
              colorRes = R.drawable.bg_circle_air_2;
            } else if (value <= 150) {
              colorRes = R.drawable.bg_circle_air_3;
            } else if (value <= 200) {
              colorRes = R.drawable.bg_circle_air_4;
            } else if (value <= 250) {
              colorRes = R.drawable.bg_circle_air_5;
            } else {
              colorRes = R.drawable.bg_circle_air_6;
            }
          } else if (type == 1) {
            // Type 1 doubles most band widths: 300 exceeds 250 but not 350, giving air_4.
            if (value <= 50) {
              colorRes = R.drawable.bg_circle_air_1;
            } else if (value <= 150) {
              colorRes = R.drawable.bg_circle_air_2;
            } else if (value <= 250) {
              colorRes = R.drawable.bg_circle_air_3;
            } else if (value <= 350) {
              colorRes = R.drawable.bg_circle_air_4;
            } else if (value <= 450) {
              colorRes = R.drawable.bg_circle_air_5;
            } else {
              colorRes = R.drawable.bg_circle_air_6;
            }
          } else if (type == 2) {
            // Type 2 uses much wider bands: 600 exceeds 500 but not 650, giving air_3.
            if (value <= 150) {
              colorRes = R.drawable.bg_circle_air_1;
            } else if (value <= 500) {
              colorRes = R.drawable.bg_circle_air_2;
            } else if (value <= 650) {
              colorRes = R.drawable.bg_circle_air_3;
            } else if (value <= 800) {
              colorRes = R.drawable.bg_circle_air_4;
            } else if (value <= 1600) {
              colorRes = R.drawable.bg_circle_air_5;
            } else {
              colorRes = R.drawable.bg_circle_air_6;
            }
          } else if (type == 3) {
            if (value <= 100) {
              colorRes = R.drawable.bg_circle_air_1;
            } else if (value <= 200) {
              colorRes = R.drawable.bg_circle_air_2;
            } else if (value <= 700) {
              colorRes = R.drawable.bg_circle_air_3;
            } else if (value <= 1200) {
              colorRes = R.drawable.bg_circle_air_4;
            } else if (value <= 2340) {
              colorRes = R.drawable.bg_circle_air_5;
            } else {
              colorRes = R.drawable.bg_circle_air_6;
            }
          } else if (type == 4) {
            if (value <= 160) {
              colorRes = R.drawable.bg_circle_air_1;
            } else if (value <= 200) {
              colorRes = R.drawable.bg_circle_air_2;
            } else if (value <= 300) {
              colorRes = R.drawable.bg_circle_air_3;
            } else if (value <= 400) {
              colorRes = R.drawable.bg_circle_air_4;
            } else if (value <= 800) {
              colorRes = R.drawable.bg_circle_air_5;
            } else {
              colorRes = R.drawable.bg_circle_air_6;
            }
          } else if (type == 5) {
            // Type 5 has the narrowest bands: 8 exceeds 5 but not 10, giving air_2.
            if (value <= 5) {
              colorRes = R.drawable.bg_circle_air_1;
            } else if (value <= 10) {
              colorRes = R.drawable.bg_circle_air_2;
            } else if (value <= 35) {
              colorRes = R.drawable.bg_circle_air_3;
            } else if (value <= 60) {
              colorRes = R.drawable.bg_circle_air_4;
            } else if (value <= 90) {
              colorRes = R.drawable.bg_circle_air_5;
            } else {
              colorRes = R.drawable.bg_circle_air_6;
            }
          } else if (type == 6) {
            // Type 6 steps one level per whole value from 0 to 10, and every value above 10 falls
            // into the last level.
            if (value <= 0) {
              colorRes = R.string.co_wind_level_0;
            } else if (value <= 1) {
              colorRes = R.string.co_wind_level_1;
            } else if (value <= 2) {
              colorRes = R.string.co_wind_level_2;
            } else if (value <= 3) {
              colorRes = R.string.co_wind_level_3;
            } else if (value <= 4) {
              colorRes = R.string.co_wind_level_4;
            } else if (value <= 5) {
              colorRes = R.string.co_wind_level_5;
            } else if (value <= 6) {
              colorRes = R.string.co_wind_level_6;
            } else if (value <= 7) {
              colorRes = R.string.co_wind_level_7;
            } else if (value <= 8) {
              colorRes = R.string.co_wind_level_8;
            } else if (value <= 9) {
              colorRes = R.string.co_wind_level_9;
            } else if (value <= 10) {
              colorRes = R.string.co_wind_level_10;
            } else {
              colorRes = R.string.co_wind_level_11;
            }
          } else {
            // Any type outside 0 to 6 falls back to the air_1 badge whatever its value.
            colorRes = R.drawable.bg_circle_air_1;
          }
          itemDash.setBackgroundResource(colorRes);

          TextView nameView = viewHolder.nameView;
          nameView.setText(item.name);

          TextView valueView = viewHolder.valueView;
          // Only readings of zero or more are enabled and clickable; each bind attaches a new
          // ItemClickListener carrying this holder and item.
          if (value >= 0) {
            valueView.setText(String.valueOf(value));
            viewHolder.itemView.setEnabled(true);
            viewHolder.itemView.setClickable(true);
            viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder, item));
          } else {
            valueView.setText("--");
            viewHolder.itemView.setEnabled(false);
            viewHolder.itemView.setClickable(false);
          }

          if (useDarkText) {
            int color = Color.parseColor("#ff2d2d2d");
            nameView.setTextColor(color);
            valueView.setTextColor(color);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final int getItemViewType(int position) {
    // Every position reports view type 0, so onCreateViewHolder takes its circle-style branch.
    return 0;
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // View type 0 inflates the circle-style item layout; any other type inflates the line-style
    // layout.
    if (viewType == 0) {
      return new AqiViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_aqi_dash_item_style_circle, parent, false));
    }
    return new AqiViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_aqi_dash_item_style_line, parent, false));
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  public final class AqiViewHolder extends RecyclerView.ViewHolder {
    public View itemDash;
    public TextView nameView;
    public TextView valueView;

    public AqiViewHolder(@NonNull View itemView) {
      super(itemView);
      // The three child views are looked up once when the holder is created, so each bind reuses
      // them instead of searching the row again.
      this.itemDash = itemView.findViewById(R.id.item_dash);
      this.nameView = (TextView) itemView.findViewById(R.id.item_name);
      this.valueView = (TextView) itemView.findViewById(R.id.item_value);

      Context context = itemView.getContext();

      Resources res = context.getResources();
      DisplayMetrics dm = res.getDisplayMetrics();
      int screenWidth = dm.widthPixels;
    }
  }
}
