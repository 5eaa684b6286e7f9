/*
 * Ad slot card for the forecast list that restyles the base ad holder flat and decides by coin
 * flip, on each useNativeAd call, whether a native ad is used. The loading, showing, preparing and
 * loading hooks are overridden as empty methods.
 */
package app.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAdBinding;

import app.forecast.ForecastAdapter;

import display.DensityUtils;

import weather.forecast.storm.radar.R;

public final class AdHolder extends weather.holder.AdHolder<BaseLayoutMainHolderAdBinding> {

    /**
     * Result of the latest useNativeAd call; true when the random draw exceeded 0.5.
     */
    public boolean adVisible;

    public AdHolder(View itemView, ForecastAdapter adapter) {
        super(itemView,adapter);
    }


    @Override
    public void showAdLoading() {

    }


    @Override
    public void onAdShown() {

    }

    @Override
    public void bind() {
        // Cleared before the base bind runs.
        adEnabled = false;
        super.bind();
        binding.holderAd.setCardElevation(0f);
        binding.holderAd.setRadius(0f);
        binding.holderAd.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));
        // The cast assumes the card sits directly in a RecyclerView; zero margins make the flat
        // card span the row edge to edge.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.holderAd.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        binding.holderAd.setLayoutParams(layoutParams);
    }

    @Override
    public void prepareAdView() {

    }

    @Override
    public void loadAd() {

    }

    @Override
    public int[] getAdPadding() {
        return new int[]{0,(int) DensityUtils.dpToPx(10),0,0};
    }

    @Override
    public boolean useNativeAd() {
        adVisible = Math.random() > 0.5;
        if(!adVisible) binding.holderAd.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));
        return adVisible;
    }
}
