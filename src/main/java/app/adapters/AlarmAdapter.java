/*
 * Shows a list of alarm entries in a RecyclerView, each row bound from either an AlarmSummary or
 * an AlarmInfo held in one untyped list. onCreateViewHolder inflates one shared item layout,
 * onBindViewHolder copies title, summary and color into it and installs a click listener chosen by
 * the entry's type, and the holder's getAdapter lets those listeners reach this adapter's listener
 * field.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.LayoutAlarmItemBaseBinding;

import java.util.ArrayList;

import app.forecast.ManageOrAlarmClickListener;
import model.AlarmInfo;
import model.AlarmSummary;
import weather.forecast.storm.radar.R;

public final class AlarmAdapter extends RecyclerView.Adapter {

    /**
     * Mixed list of AlarmSummary and AlarmInfo objects; an entry of any other type is skipped in
     * onBindViewHolder, so its row keeps whatever a previous bind left in it.
     */
    public final ArrayList items;

    public final Context context;
    public AlarmListener listener;

    public interface AlarmListener {
    }

    public final class AlarmViewHolder extends RecyclerView.ViewHolder {
        public LayoutAlarmItemBaseBinding binding;

        public AlarmViewHolder(View v) {
            super(v);
            this.binding = LayoutAlarmItemBaseBinding.bind(v);
        }

        /**
         * Hands click listeners the enclosing adapter, so they read its listener field at click
         * time instead of capturing it when the row is bound.
         */
        public AlarmAdapter getAdapter() {
            return AlarmAdapter.this;
        }
    }

    public AlarmAdapter(Context context) {
        this.items = new ArrayList();
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlarmViewHolder alarmViewHolder = (AlarmViewHolder) viewHolder;
        Object obj = this.items.get(position);
        if (obj instanceof AlarmSummary) {
            AlarmSummary alarmSummary = (AlarmSummary) obj;
            alarmViewHolder.binding.tvSummaryTitle.setText(alarmSummary.title);
            alarmViewHolder.binding.tvSummary.setText(alarmSummary.summary);
            alarmViewHolder.binding.ivColorItem.setColorFilter(alarmSummary.color);
            // A new listener is set on every bind, replacing the one from the row's previous item,
            // because holders are reused for other positions.
            alarmViewHolder.itemView.setOnClickListener(new ManageOrAlarmClickListener(alarmViewHolder, position, alarmSummary));
        } else if (obj instanceof AlarmInfo) {
            AlarmInfo alarmInfo = (AlarmInfo) obj;
            alarmViewHolder.binding.tvSummaryTitle.setText(alarmInfo.title);
            alarmViewHolder.binding.tvSummary.setText(alarmInfo.summary);
            alarmViewHolder.binding.ivColorItem.setColorFilter(alarmInfo.color);
            alarmViewHolder.itemView.setOnClickListener(new AlarmEventClickListener(alarmViewHolder, position, alarmInfo));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AlarmViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_alarm_item_base, viewGroup, false));
    }
}
