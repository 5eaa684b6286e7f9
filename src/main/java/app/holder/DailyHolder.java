/*
 * Daily forecast card. bind() builds a fresh DailyAdapter inside a horizontal RecyclerView, and
 * bind(packet) hands the packet's weather data to a background executor instead of filling the
 * list on the calling thread. AdapterUpdateTask later fills the public adapter field, so the
 * no-argument bind must run before any update reaches it.
 */
package app.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.databinding.LayoutMainHolderDailyBinding;

import app.click.TrendClickListener2;
import app.forecast.DailyAdapter;
import app.util.AppExecutors;
import app.weather.tasks.MultiTaskRunnable;
import data.WeatherData;

import display.DensityUtils;

import weather.forecast.storm.radar.R;

public final class DailyHolder extends weather.holder.BaseDailyHolder<LayoutMainHolderDailyBinding> {
    public DailyAdapter adapter;

    public DailyHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void bind() {
        // Requires the layout to carry a LayoutTransition; turning off parent-hierarchy animation
        // keeps its changes from animating the enclosing list.
        binding.holderDaily.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.titleView.tvTitle.setAlpha(1f);
        binding.titleView.tvTitle.setText(itemView.getContext().getString(R.string.daily_forecast));
        binding.titleView.viewMore.setVisibility(View.VISIBLE);
        binding.titleView.ivMore.getLayoutParams().height = (int) DensityUtils.dpToPx(20f);
        // A new adapter on each bind replaces whatever an earlier bind attached.
        adapter = new DailyAdapter(itemView.getContext());
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        manager.setItemPrefetchEnabled(true);
        manager.setInitialPrefetchItemCount(10);
        binding.dailyRv.setItemViewCacheSize(18);
        binding.dailyRv.setDrawingCacheEnabled(true);
        binding.dailyRv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.dailyRv.setLayoutManager(manager);
        binding.dailyRv.setAdapter(adapter);
        binding.titleView.viewMore.setOnClickListener(new TrendClickListener2(this, 5));
    }

    @Override
    public void bind(WeatherPacket packet) {
        if (packet == null) {
            return;
        }
        // Stored before the weather data check, so a packet without weather data still replaces
        // the held one.
        weatherPacket = packet;
        WeatherData weatherData = packet.getWeatherData();
        if (weatherData == null) {
            return;
        }
        AppExecutors.getInstance().scheduledExecutor.execute(new MultiTaskRunnable(this, packet, weatherData, 1));
    }
}
