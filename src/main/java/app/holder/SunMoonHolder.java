/*
 * Styles the sun and moon card when it is bound: the title bar and drag handle, the card's margin,
 * padding and background, and an underlined moon-phase title that dispatches clicks with code 5.
 */
package app.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderSmBinding;
import display.DensityUtils;
import weather.forecast.storm.radar.R;

public final class SunMoonHolder extends weather.holder.SunMoonHolder<BaseLayoutMainHolderSmBinding> {

    public SunMoonHolder(View view) {
        super(view);
    }

    @Override
    public final void bind() {
        // Rotates the arrow only when expanded; in the collapsed state ivMore keeps whatever
        // rotation it already has.
        if (expanded) {
            binding.titleView.ivMore.setRotation(180f);
        }
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.co_sunrise_sunset));
        binding.titleView.viewMore.setVisibility(View.GONE);
        binding.moonPhaseTitle.setOnClickListener(new ClickDispatcher(this, 5));

        binding.titleView.tvTitle.setAlpha(1.0f);
        binding.titleView.itemViewTitle.getLayoutParams().height = (int) DensityUtils.dpToPx(40.0f);
        binding.titleView.viewMore.setVisibility(View.GONE);
        binding.titleView.ivDrag.setVisibility(View.VISIBLE);
        // The cast requires the card's root to sit directly in a RecyclerView. setLayoutParams
        // afterwards makes the changed top margin take effect.
        RecyclerView.LayoutParams sunMoonParams = (RecyclerView.LayoutParams) binding.holderSunMoon.getLayoutParams();
        int margin = (int) DensityUtils.dpToPx(10.0f);
        sunMoonParams.setMargins(0, margin, 0, 0);
        binding.holderSunMoon.setLayoutParams(sunMoonParams);
        binding.holderSunMoon.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));
        // Padding is twice the 10dp margin on the left, top and right, and half of that on the
        // bottom. For example, a 20px margin gives padding of 40, 40, 40 and 20.
        int padding = margin * 2;
        binding.smParentView.setPadding(padding, padding, padding, padding / 2);
        binding.moonPhaseIv.setVisibility(View.VISIBLE);
        binding.moonPhaseTitle.setVisibility(View.VISIBLE);
        binding.moonPhaseTitle.getPaint().setUnderlineText(true);
        // The title's parent must be a ConstraintLayout for this cast to work, and the end margin
        // is set to zero.
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) binding.moonPhaseTitle.getLayoutParams();
        titleParams.setMarginEnd((int) DensityUtils.dpToPx(0.0f));
        binding.moonPhaseTitle.setLayoutParams(titleParams);
    }
}
