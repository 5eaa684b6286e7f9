/*
 * Feels-like card with a 10dp top padding, flat background, 40dp title bar and drag handle;
 * tapping the card goes to a NavClickListener.
 */
package app.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainFeelBinding;

import app.click.NavClickListener;

import display.DensityUtils;

import weather.forecast.storm.radar.R;

public final class FeelsLikeHolder extends weather.holder.FeelHolder<BaseLayoutHolderMainFeelBinding> {

    public FeelsLikeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int[] getPadding() {
        return new int[]{0,(int) DensityUtils.dpToPx(10),0,0};
    }

    @Override
    public void bind() {
        // Both layouts must have a LayoutTransition; neither animates its parents when children
        // change.
        binding.holderFeelLayout.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.holderFeelLikeContent.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.feels_like));
        // The whole layout is the tap target, not just the title.
        binding.holderFeelLayout.setOnClickListener(new NavClickListener(this, 6));
        binding.holderFeelLayout.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));
        binding.titleView.tvTitle.setAlpha(1f);
        binding.titleView.itemViewTitle.getLayoutParams().height = (int) DensityUtils.dpToPx(40f);
        // GONE rather than INVISIBLE, so the more button takes no room in the title bar.
        binding.titleView.viewMore.setVisibility(View.GONE);
        binding.titleView.ivDrag.setVisibility(View.VISIBLE);
    }

}
