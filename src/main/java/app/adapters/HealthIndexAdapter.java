/*
 * Shows index items either as full-width rows or as fixed-width grid cells. The layout mode is
 * fixed at construction. isLinear then decides which layout is inflated, which binding the holder
 * creates and which cast onBindViewHolder uses, so the three must agree. Each bound item gets a
 * click listener carrying its holder, position and item.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.BaseLayoutWeatherHealthRecyclerGridItemBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutWeatherHealthRecyclerLinearItemBinding;

import java.util.ArrayList;
import java.util.Locale;

import androidx.viewbinding.ViewBinding;
import app.forecast.ManageOrHealthClickListener;
import app.model.CurrentDetailItem;
import display.DensityUtils;
import weather.forecast.storm.radar.R;

public final class HealthIndexAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    /**
     * True when the default locale's layout direction is View.LAYOUT_DIRECTION_RTL (value 1).
     */
    public final boolean isRtl;
    public boolean isLinear;
    public int gridItemWidth;
    public HealthItemCallback holderCallback;

    public interface HealthItemCallback {
    }

    public final class HealthViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;

        public HealthViewHolder(View view) {
            super(view);
            // The holder reads the outer mode when it is created. Changing isLinear after holders
            // exist would make the cast in onBindViewHolder throw ClassCastException.
            if (HealthIndexAdapter.this.isLinear) {
                this.binding = BaseLayoutWeatherHealthRecyclerLinearItemBinding.bind(view);
            } else {
                this.binding = BaseLayoutWeatherHealthRecyclerGridItemBinding.bind(view);
            }
        }
    }

    public HealthIndexAdapter(Context context, boolean isLinear) {
        this.isLinear = true;
        this.context = context;
        this.items = new ArrayList();
        this.isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        this.isLinear = isLinear;
        // Linear mode never sets gridItemWidth, so it stays 0.
        if (!isLinear) {
            // Grid items share the screen width minus 40dp across three columns.
            this.gridItemWidth = (int) ((DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(40.0f)) / 3.0f);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.isLinear) {
            return new HealthViewHolder(LayoutInflater.from(this.context).inflate(R.layout.base_layout_weather_health_recycler_linear_item, parent, false));
        }
        return new HealthViewHolder(LayoutInflater.from(this.context).inflate(R.layout.base_layout_weather_health_recycler_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CurrentDetailItem healthIndex;
        HealthViewHolder healthViewHolder = (HealthViewHolder) holder;
        if (position >= 0 && position < this.items.size() && (healthIndex = (CurrentDetailItem) this.items.get(position)) != null) {
            if (this.isLinear) {
                ((BaseLayoutWeatherHealthRecyclerLinearItemBinding) healthViewHolder.binding).tvTitle.setText(healthIndex.title);
                ((BaseLayoutWeatherHealthRecyclerLinearItemBinding) healthViewHolder.binding).ivIcon.setImageResource(healthIndex.iconRes);
                ((BaseLayoutWeatherHealthRecyclerLinearItemBinding) healthViewHolder.binding).tvValue.setText(healthIndex.value);
                boolean rtl = this.isRtl;
            } else {
                // The computed width is applied to the cell on every bind. Example: if
                // getScreenWidth returns 1080 and dpToPx(40) returns 120, each cell is (1080 -
                // 120) / 3 = 320 pixels, truncated by the int cast.
                healthViewHolder.itemView.getLayoutParams().width = this.gridItemWidth;
                ((BaseLayoutWeatherHealthRecyclerGridItemBinding) healthViewHolder.binding).tvTitle.setText(healthIndex.title);
                ((BaseLayoutWeatherHealthRecyclerGridItemBinding) healthViewHolder.binding).ivIcon.setImageResource(healthIndex.iconRes);
                ((BaseLayoutWeatherHealthRecyclerGridItemBinding) healthViewHolder.binding).tvValue.setText(healthIndex.value);
            }
            // A new listener is built on every bind with the position as bound at that moment,
            // replacing the one from the holder's previous item.
            healthViewHolder.itemView.setOnClickListener(new ManageOrHealthClickListener(healthViewHolder, position, healthIndex));
        }
    }
}
