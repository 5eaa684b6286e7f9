/*
 * Base holder for the radar card. bind() resets radarLoaded, sets the title and turns the more
 * icon by 180 degrees when mirrored. bind(WeatherPacket) stores only a packet that has weather
 * data. onAttach() calls loadRadar() at most once per bind(), which posts a MultiRunnable of kind
 * 1 with the data 2 s later and marks the radar loaded.
 */
package weather.holder;

import android.annotation.SuppressLint;

import app.callbacks.MultiRunnable;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderGoRadarBinding;
import data.WeatherData;
import weather.forecast.storm.radar.R;

public abstract class RadarHolder<T extends BaseLayoutMainHolderGoRadarBinding> extends BaseDailyHolder<T> {

    public static final int VIEW_TYPE = 0;
    /**
     * Cleared in bind() and set in loadRadar(), so each bind allows one delayed load on a later
     * attach.
     */
    public boolean radarLoaded;
    protected RadarHolder(android.view.View itemView){
        super(itemView);
    }

    @Override
    public void bind() {
        radarLoaded = false;

        binding.titleView.tvTitle.setText(itemView.getResources()
                .getString(R.string.radar_map));

        if (mirrored) {
            binding.titleView.ivMore.setRotation(180);
        }
    }

    @Override
    public void onAttach() {
        // If no usable packet has been bound yet, loadRadar() returns without setting the flag, so
        // a later attach tries again.
        if (!radarLoaded) {
            loadRadar();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void bind(WeatherPacket p) {
        if (p == null) {
            return;
        }
        WeatherData data = p.getWeatherData();
        if (data == null) {
            return;
        }
        weatherPacket = p;
    }

    public final void loadRadar() {
        if (weatherPacket == null) {
            return;
        }
        WeatherData data = weatherPacket.getWeatherData();
        if (data == null) {
            return;
        }
        // The flag is set right after posting, so attaching again within the 2 s delay does not
        // post a second load.
        itemView.postDelayed(new MultiRunnable(this, data, 1), 2000);
        radarLoaded = true;
    }

}
