/*
 * Holder for divider rows: the view is bound once through its generated binding, and no reference
 * is kept, so binding updates nothing.
 */
package app.forecast.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.LayoutDailyPagerContentDividerBinding;

public final class DividerViewHolder extends RecyclerView.ViewHolder {

    public DividerViewHolder(View view) {
        super(view);
        LayoutDailyPagerContentDividerBinding.bind(view);
    }
}
