/*
 * Shows a list of ItemBean detail rows as icon, title, value and unit, without any click handling.
 * There is no setter for items here; onBindViewHolder reads it by position and writes each bean
 * into a holder inflated from one shared layout.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.bean.ItemBean;
import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem1Binding;

import java.util.ArrayList;

import weather.forecast.storm.radar.R;

public final class HourlyDetailSimpleAdapter extends RecyclerView.Adapter {

    public final ArrayList items;

    public final Context context;

    public HourlyDetailSimpleAdapter(Context context) {
        this.items = new ArrayList();
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
        ItemBean itemBean = (ItemBean) this.items.get(position);
        if (itemBean != null) {
            detailViewHolder.binding.ivIcon.setImageResource(itemBean.iconId);
            detailViewHolder.binding.tvTitle.setText(itemBean.title);
            // A null or empty content shows -- instead of a blank value.
            if (TextUtils.isEmpty(itemBean.content)) {
                detailViewHolder.binding.tvValue.setText("--");
            } else {
                detailViewHolder.binding.tvValue.setText(itemBean.content);
            }
            // Unlike the value, the unit is written as given, so a null or empty unit leaves an
            // empty unit view without changing its visibility.
            detailViewHolder.binding.tvValueUnit.setText(itemBean.unit);
            // Queues requestLayout on layoutValue to run after the current pass, so the value
            // container is measured again once the new value and unit text are in place.
            detailViewHolder.binding.layoutValue.post(detailViewHolder.binding.layoutValue::requestLayout);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(this.context).inflate(R.layout.base_layout_daliy_hourly_detail_item_1, viewGroup, false));
    }

    public final class DetailViewHolder extends RecyclerView.ViewHolder {
        public BaseLayoutDaliyHourlyDetailItem1Binding binding;

        public DetailViewHolder(View view) {
            super(view);
            this.binding = BaseLayoutDaliyHourlyDetailItem1Binding.bind(view);
        }
    }
}
