/*
 * Prepares the visibility card: it turns off parent-hierarchy animation for its two containers and
 * sets the title. It makes the whole card clickable, paints the holder background and styles the
 * title bar with a drag handle and no view-more button.
 */
package app.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainVisibilityBinding;

import app.callbacks.ClickHandler;
import display.DensityUtils;

import weather.forecast.storm.radar.R;

public final class VisibilityHolder extends weather.holder.VisibilityHolder<BaseLayoutHolderMainVisibilityBinding> {

    public VisibilityHolder(View view) {
        super(view);
    }

    @Override
    public void bind() {
        // Both containers must have a LayoutTransition, since the result is used without a null
        // check.
        binding.holderVisibilityLayout.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.holderVisibilityLayoutContent.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.visibility));

        // The handler receives this holder and code 5; the action tied to that code is resolved
        // inside ClickHandler.
        binding.holderVisibilityLayout.setOnClickListener(new ClickHandler(this, 5));

        binding.holderVisibilityLayout.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));

        binding.titleView.tvTitle.setAlpha(1f);
        // The title bar is fixed at 40dp, converted to pixels and truncated to an int.
        binding.titleView.itemViewTitle.getLayoutParams().height = (int) DensityUtils.dpToPx(40);
        binding.titleView.viewMore.setVisibility(View.GONE);
        binding.titleView.ivDrag.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a 10dp gap in the second slot and zero elsewhere.
     */
    @Override
    public int[] getLayoutMargins() {
        return new int[]{0, (int) DensityUtils.dpToPx(10), 0, 0};
    }
}
