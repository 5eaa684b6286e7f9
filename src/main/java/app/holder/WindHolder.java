/*
 * Prepares the wind card: it disables ancestor animation for the two container transitions and
 * attaches listeners to the direction value, the gust value and the whole card. It sets the title,
 * background and a 40dp title bar that shows the drag handle instead of the view-more button.
 */
package app.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderWindBinding;

import app.adapters.ActionClickListener;
import app.click.CitiesActionListener;
import app.click.ClickActionListener;
import display.DensityUtils;

import weather.forecast.storm.radar.R;

public final class WindHolder extends weather.holder.WindHolder<BaseLayoutMainHolderWindBinding> {

    public WindHolder(View view) {
        super(view);
    }

    @Override
    public void bind() {
        // Both containers need a LayoutTransition from the layout, or these calls throw on null.
        binding.holderWind.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.holderWindContent.getLayoutTransition().setAnimateParentHierarchy(false);

        // Three listener classes each take this holder and a distinct code, 10, 6 and 7; each
        // class decides what its code triggers.
        binding.holderWindFromValueTv.setOnClickListener(new ClickActionListener(this, 10));

        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.wind));
        binding.holderWind.setOnClickListener(new CitiesActionListener(this, 6));

        binding.holderWindGustValueTv.setOnClickListener(new ActionClickListener(this, 7));

        binding.holderWind.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));
        binding.titleView.tvTitle.setAlpha(1.0f);
        // dpToPx gives a float; the int cast drops the fraction, so 40dp at density 2.625 becomes
        // exactly 105 px.
        binding.titleView.itemViewTitle.getLayoutParams().height = (int) DensityUtils.dpToPx(40);
        binding.titleView.viewMore.setVisibility(View.GONE);
        binding.titleView.ivDrag.setVisibility(View.VISIBLE);

    }

    /**
     * A new four-value array on each call, with only the second a 10dp gap.
     */
    @Override
    public int[] getLayoutMargins() {
        return new int[]{0, (int) DensityUtils.dpToPx(10), 0, 0};
    }
}
