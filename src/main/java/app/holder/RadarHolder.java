/*
 * Radar card that stores an incoming packet only when it carries weather data and restyles the
 * base title bar. It loads the radar on attach whenever radarLoaded is false. Detaching does
 * nothing.
 */
package app.holder;

import android.view.View;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderGoRadarBinding;

import moonphase.listeners.SwitchClickListener;

import display.DensityUtils;

import weather.forecast.storm.radar.R;

public final class RadarHolder extends weather.holder.RadarHolder<BaseLayoutMainHolderGoRadarBinding> {
    public RadarHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind() {
        super.bind();
        binding.titleView.tvTitle.setAlpha(1f);
        binding.titleView.itemViewTitle.getLayoutParams().height = (int) DensityUtils.dpToPx(40f);
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
        binding.titleView.ivMore.getLayoutParams().height = (int) DensityUtils.dpToPx(20f);
        binding.holderRadar.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));
        binding.titleView.viewMore.setOnClickListener(new SwitchClickListener(this, 8));
        // An expanded radar card resets the arrow to 0°; a collapsed one keeps its current
        // rotation.
        if (expanded) {
            binding.titleView.ivMore.setRotation(0f);
        }
    }

    @Override
    public void bind(WeatherPacket packet) {
        // A null packet or one without weather data leaves the previously held packet in place.
        if (packet == null || packet.getWeatherData() == null) {
            return;
        }
        weatherPacket = packet;
    }

    @Override
    public void onAttach() {
        if (!radarLoaded) {
            loadRadar();
        }
    }

    @Override
    public void onDetach() {

    }

}
