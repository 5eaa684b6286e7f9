/*
 * Earthquake card that sizes itself to nearly a full screen and registers its layout with the
 * shared ThemeHolder. It styles its title bar with a drag handle and an underlined more link, and
 * hides the arrow.
 */
package app.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderEarthQuakeBinding;

import app.callbacks.SwitchClickListener;
import app.click.DispatchClickListener;

import display.DensityUtils;

import weather.forecast.storm.radar.R;

import theme.ThemeHolder;

public final class EarthquakeHolder extends weather.holder.EarthquakeHolder<BaseLayoutMainHolderEarthQuakeBinding> {

    public EarthquakeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind() {
        // Rotation is only set when expanded; a collapsed holder keeps whatever rotation the arrow
        // already had, though the arrow is hidden below.
        if (expanded) {
            binding.titleView.ivMore.setRotation(180f);
        }
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.co_earthquake));
        // Minimum height is screen height minus 20dp, e.g. a 2400px screen at density 3 gives 2400
        // - 60 = 2340px.
        binding.earthQuakeLayout.setMinimumHeight((int) (DensityUtils.getScreenHeight(itemView.getContext()) - DensityUtils.dpToPx(20f)));
        ThemeHolder.instance.attach(binding.earthQuakeLayout);
        binding.titleView.viewMore.setOnClickListener(new SwitchClickListener(this, 4));
        binding.titleView.tvTitle.setAlpha(1f);
        binding.titleView.itemViewTitle.getLayoutParams().height = (int) DensityUtils.dpToPx(40f);
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
        binding.titleView.ivMore.setVisibility(View.INVISIBLE);
        binding.titleView.ivDrag.setVisibility(View.VISIBLE);
        // The cast assumes the more text sits in a LinearLayout; its end margin becomes 8dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.titleView.tvMore.getLayoutParams();
        layoutParams.setMarginEnd((int) DensityUtils.dpToPx(8f));
        binding.titleView.tvMore.setLayoutParams(layoutParams);
        binding.titleView.tvMore.getPaint().setUnderlineText(true);
        binding.titleView.tvMore.setOnClickListener(new DispatchClickListener(this, 6));
        binding.earthQuakeCard.setRadius(0f);
        binding.holderEarthQuake.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));
    }
}
