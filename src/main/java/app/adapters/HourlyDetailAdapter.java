/*
 * Shows a list of ItemBean detail rows, each an icon, title, value and optional unit, and opens a
 * wind dialog when the value of a wind row is tapped. onBindViewHolder fills a row and marks
 * WindLevelBean and WindFromBean values with a tip icon, and every row gets a
 * WindDetailClickListener, which reaches this adapter's context through the holder's getAdapter.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.bean.ItemBean;
import com.fenvaro.weather.base.bean.WindFromBean;
import com.fenvaro.weather.base.bean.WindLevelBean;
import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem2Binding;

import java.util.ArrayList;

import weather.forecast.storm.radar.R;

public final class HourlyDetailAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();

    /**
     * Used to inflate rows and load the tip drawable; WindDetailClickListener casts it to
     * AppCompatActivity to show a dialog, so a wind tap with any other context throws.
     */
    public final Context context;

    public final class DetailWithUnitViewHolder extends RecyclerView.ViewHolder {
        public BaseLayoutDaliyHourlyDetailItem2Binding binding;

        public DetailWithUnitViewHolder(View view) {
            super(view);
            this.binding = BaseLayoutDaliyHourlyDetailItem2Binding.bind(view);
        }

        public HourlyDetailAdapter getAdapter() {
            return HourlyDetailAdapter.this;
        }
    }

    public HourlyDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DetailWithUnitViewHolder detailWithUnitViewHolder = (DetailWithUnitViewHolder) viewHolder;
        ItemBean itemBean = (ItemBean) this.items.get(position);
        if (itemBean != null) {
            detailWithUnitViewHolder.binding.ivIcon.setImageResource(itemBean.iconId);
            detailWithUnitViewHolder.binding.tvTitle.setText(itemBean.title);
            // A null or empty content shows -- as a placeholder.
            if (TextUtils.isEmpty(itemBean.content)) {
                detailWithUnitViewHolder.binding.tvValue.setText("--");
            } else {
                detailWithUnitViewHolder.binding.tvValue.setText(itemBean.content);
            }
            // With no unit the unit view is hidden with GONE instead of left blank, so it takes no
            // space; its text is cleared as well.
            if (TextUtils.isEmpty(itemBean.unit)) {
                detailWithUnitViewHolder.binding.detailValueUnitTv.setText("");
                detailWithUnitViewHolder.binding.detailValueUnitTv.setVisibility(View.GONE);
            } else {
                detailWithUnitViewHolder.binding.detailValueUnitTv.setText(itemBean.unit);
                detailWithUnitViewHolder.binding.detailValueUnitTv.setVisibility(View.VISIBLE);
            }
            // Both branches set drawables and padding because holders are reused: without the
            // else, a non-wind row bound into a holder that last showed a wind row would keep its
            // tip icon.
            if ((itemBean instanceof WindLevelBean) || (itemBean instanceof WindFromBean)) {
                Drawable compoundDrawable = this.context.getResources().getDrawable(R.drawable.ic_tips);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                compoundDrawable.setBounds(0, 0, compoundDrawable.getMinimumWidth(), compoundDrawable.getMinimumHeight());
                detailWithUnitViewHolder.binding.tvValue.setCompoundDrawables((Drawable) null, (Drawable) null, compoundDrawable, (Drawable) null);
                detailWithUnitViewHolder.binding.tvValue.setCompoundDrawablePadding(10);
            } else {
                detailWithUnitViewHolder.binding.tvValue.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                detailWithUnitViewHolder.binding.tvValue.setCompoundDrawablePadding(0);
            }
            // The listener is set for every row, but it only acts on wind beans, so taps on other
            // values do nothing.
            detailWithUnitViewHolder.binding.tvValue.setOnClickListener(new WindDetailClickListener(detailWithUnitViewHolder, itemBean));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the item's hashCode, so two items with equal hash codes get the same id;
        // RecyclerView uses them only when stable ids are enabled.
        return (long) ((ItemBean) this.items.get(position)).hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DetailWithUnitViewHolder(LayoutInflater.from(this.context).inflate(R.layout.base_layout_daliy_hourly_detail_item_2, viewGroup, false));
    }
}
