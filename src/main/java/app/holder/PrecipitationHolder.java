/*
 * Sets up the precipitation card's fixed appearance. It turns off parent-hierarchy layout
 * animation, sets the title and background, and attaches a click listener with code 3. It also
 * gives the title bar a 40dp height, shows the drag handle and hides the view-more control.
 * getPadding supplies 10dp in its second entry and zero in the others.
 */
package app.holder;

import android.view.View;

import app.click.ActionClickListener;
import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainPrecBinding;
import display.DensityUtils;
import weather.forecast.storm.radar.R;

public final class PrecipitationHolder extends weather.holder.PrecipitationHolder<BaseLayoutHolderMainPrecBinding> {

    public PrecipitationHolder(View view) {
        super(view);
    }

    @Override
    public final int[] getPadding() {
        // dpToPx returns a float, so the int cast truncates the pixel value toward zero.
        return new int[]{
                0,
                (int) DensityUtils.dpToPx(10.0f),
                0,
                0
        };
    }

    @Override
    public final void bind() {
        // Both layouts need a LayoutTransition, otherwise getLayoutTransition() returns null here.
        binding.holderPrecipitationLayout.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.holderPrecipitationLayoutContent.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.co_precipitation));

        binding.holderPrecipitationLayout.setOnClickListener(new ActionClickListener(this, 3));
        binding.holderPrecipitationLayout.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));

        binding.titleView.tvTitle.setAlpha(1.0f);
        binding.titleView.itemViewTitle.getLayoutParams().height = (int) DensityUtils.dpToPx(40.0f);
        binding.titleView.viewMore.setVisibility(View.GONE);
        binding.titleView.ivDrag.setVisibility(View.VISIBLE);
    }
}
