/*
 * Shows theme previews, where each row displays one drawable resource id from themeIds. The
 * adapter has no setter and never notifies itself, so callers change the public list and trigger
 * the refresh.
 */
package app.forecast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.databinding.LayoutIndexThemeItemBinding;

import java.util.ArrayList;

import weather.forecast.storm.radar.R;

public final class ThemeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList themeIds;

    public ThemeAdapter(Context context) {
        this.context = context;
        this.themeIds = new ArrayList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeViewHolder(
                LayoutInflater.from(this.context).inflate(R.layout.layout_index_theme_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder _this = (ThemeViewHolder) holder;
        // An out-of-range position or a null id leaves the row unchanged, so a recycled row keeps
        // its previous image.
        if (position < this.themeIds.size()) {
            Integer themeId = (Integer) this.themeIds.get(position);
            if (themeId != null) {
                _this.binding.ivItemTheme.setImageResource(themeId);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.themeIds.size();
    }

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public LayoutIndexThemeItemBinding binding;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = LayoutIndexThemeItemBinding.bind(itemView);
        }
    }
}
