/*
 * Sets up the UV index card once per holder: it stops its layout transitions from animating
 * ancestors and sets the title. It wires click listeners on the description, level text, level
 * icon, title button and whole card, styles the title bar and mirrors the more arrow for
 * right-to-left layouts.
 */
package app.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderUvIndexBinding;

import app.click.ActionClickListener2;
import app.click.DispatchClickListener;
import app.click.NavigationClickListener2;
import app.click.RouterClickListener;
import display.DensityUtils;
import app.util.BitmapUtils;
import moonphase.listeners.SwitchClickListener;

import weather.forecast.storm.radar.R;

public final class UvIndexHolder extends weather.holder.UvIndexHolder<BaseLayoutMainHolderUvIndexBinding> {

    public static final int DEFAULT_VALUE = 0;

    public UvIndexHolder(View view) {
        super(view);
    }

    @Override
    public void bind() {
        // getLayoutTransition is used without a null check, so all three containers must have a
        // LayoutTransition set in the layout.
        binding.holderUvIndex.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.uvIndexStyle1.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.uvIndexStyle2.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.uv_index));

        // Each listener is built from this holder and a number; which action a number selects is
        // decided inside the listener class.
        binding.holderUvDescTv.setOnClickListener(new ActionClickListener2(this, 4));

        binding.tvUltravioletLevelText.setOnClickListener(new DispatchClickListener(this, 5));

        binding.ivUltravioletLevel.setOnClickListener(new SwitchClickListener(this, 7));

        // The view-more button gets a listener here but is hidden a few lines below, so it only
        // matters if shown again.
        binding.titleView.viewMore.setOnClickListener(new NavigationClickListener2(this, 7));

        binding.titleView.tvTitle.setAlpha(1.0f);
        binding.titleView.itemViewTitle.getLayoutParams().height = (int) DensityUtils.dpToPx(40);
        binding.titleView.viewMore.setVisibility(View.GONE);
        binding.titleView.ivDrag.setVisibility(View.VISIBLE);
        // dpToPx returns a float and the cast truncates: 10dp at density 2.625 is 26.25, giving 26
        // px of top and bottom padding.
        int padding = (int) DensityUtils.dpToPx(10);
        binding.uvIndexStyle2.setPadding(0, padding, 0, padding);
        binding.holderUvIndex.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));

        // In right-to-left layouts the more arrow is turned 180 degrees so it points the other
        // way.
        if (BitmapUtils.isRtl(this.itemView.getContext())) {
            binding.titleView.ivMore.setRotation(180);
        }

        binding.holderUvIndex.setOnClickListener(new RouterClickListener(this, 8));
    }

    /**
     * A new array is built on each call, with only the second of the four values non-zero.
     */
    @Override
    public int[] getLayoutMargins() {
        return new int[]{0, (int) DensityUtils.dpToPx(10), 0, 0};
    }
}
