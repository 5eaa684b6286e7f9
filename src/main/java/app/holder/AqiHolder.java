/*
 * Air quality card that sets its title, title-bar sizes and background on bind. It wires the whole
 * card to a ViewActionListener and the more button to a TrendClickListener, and turns the more
 * arrow by the expanded flag.
 */
package app.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAqiBinding;

import app.click.TrendClickListener;
import app.click.ViewActionListener;

import display.DensityUtils;

import weather.forecast.storm.radar.R;

public final class AqiHolder extends weather.holder.AqiHolder<BaseLayoutMainHolderAqiBinding> {

    public AqiHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind() {
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.air_quality));
        binding.titleView.viewMore.setVisibility(View.INVISIBLE);
        if (expanded) {
            binding.titleView.ivMore.setRotation(180f);
        }
        // The whole card and the more button get separate listeners, each built with this holder
        // and its own integer code.
        itemView.setOnClickListener(new ViewActionListener(this, 4));
        binding.titleView.tvTitle.setAlpha(1f);
        // 40dp is converted to pixels at the device density, e.g. 40dp at density 3 is 120px.
        binding.titleView.itemViewTitle.getLayoutParams().height = (int) DensityUtils.dpToPx(40f);
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
        binding.titleView.ivMore.getLayoutParams().height = (int) DensityUtils.dpToPx(20f);
        binding.holderAqi.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));
        // An expanded card keeps the 180° rotation above. A collapsed card
        // is reset to 0°.
        if (!expanded) {
            binding.titleView.ivMore.setRotation(0f);
        }
        binding.titleView.viewMore.setOnClickListener(new TrendClickListener(this, 5));
    }
}
