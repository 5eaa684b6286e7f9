/*
 * Shows a list of ConstellationDivine rows in a RecyclerView, each with an icon, a name and a
 * birth range. Callers fill the public items list and notify the adapter themselves. Each bound
 * row gets a ConstellationClickListener, which reaches back through the view holder's adapter
 * reference to the listener passed in here and applies the chosen type.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.bean.ConstellationDivine;
import com.fenvaro.weather.base.databinding.LayoutConstellationTypeItemBinding;

import java.util.ArrayList;
import java.util.List;

import weather.forecast.storm.radar.R;

public final class ConstellationAdapter extends RecyclerView.Adapter {
    /**
     * Holds ConstellationDivine entries in display order; getItemCount reads its size directly, so
     * changes only show after a notify call.
     */
    public ArrayList items;
    public ConstellationListener listener;

    public ConstellationAdapter(ConstellationListener listener) {
        this.listener = listener;
        this.items = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConstellationViewHolder constellationViewHolder = (ConstellationViewHolder) holder;
        ConstellationDivine divine = (ConstellationDivine) this.items.get(position);
        // A null entry leaves the row's views and click listener as they were.
        if (divine != null) {
            constellationViewHolder.binding.itemConstellationIcon.setImageResource(divine.res);
            constellationViewHolder.binding.itemConstellationNameTv.setText(divine.name);
            constellationViewHolder.binding.itemConstellationDateTv.setText(divine.birth);
            holder.itemView.setOnClickListener(new ConstellationClickListener(constellationViewHolder, divine));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_constellation_type_item, parent, false);
        return new ConstellationViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The payload overload hands back to RecyclerView's default, which ignores payloads and
        // calls the two-argument bind above.
        super.onBindViewHolder((ConstellationViewHolder) holder, position, payloads);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public interface ConstellationListener {
    }

    public final class ConstellationViewHolder extends RecyclerView.ViewHolder {
        public LayoutConstellationTypeItemBinding binding;
        /**
         * Kept so the click listener can reach this adapter's listener from the holder alone.
         */
        final ConstellationAdapter adapter;

        public ConstellationViewHolder(View view) {
            super(view);
            this.adapter = ConstellationAdapter.this;
            this.binding = LayoutConstellationTypeItemBinding.bind(view);
        }
    }
}
