/*
 * Shows a radar map card. The no-argument bind themes the map layout through the shared
 * ThemeHolder.windyTheme, hooks up the locate button and hides the fullscreen button. It then
 * styles the title and sets a 10dp top margin on the card itself. The packet bind later stores the
 * weather packet and hands the location id to the same theme object, so the layout has already
 * been prepared when it runs.
 */
package app.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderWindyBinding;

import app.click.DataSourceClickListener;
import app.click.NavigationClickListener;
import display.DensityUtils;
import model.LocationInfo;
import data.WeatherData;
import theme.ThemeHolder;

import weather.forecast.storm.radar.R;

public final class WindyHolder extends weather.holder.BaseWindyHolder<BaseLayoutMainHolderWindyBinding> {


    public WindyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind() {
        ThemeHolder.windyTheme.prepare(binding.windyLayout);
        try {
            // Each button lookup sits in its own try block, so a failure while wiring the locate
            // button still lets the fullscreen button be hidden and the rest of bind run.
            View viewMyPosition = binding.windyLayout.findViewById(R.id.base_radar_map_btn_locate);
            if (viewMyPosition != null) {
                viewMyPosition.setOnClickListener(new DataSourceClickListener(this, 6));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            View viewFullScreen = binding.windyLayout.findViewById(R.id.base_radar_map_btn_fullscreen);
            if (viewFullScreen != null) {
                viewFullScreen.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.radar_map));
        binding.titleView.viewMore.setOnClickListener(new NavigationClickListener(this, 5));
        // expanded comes from the base holder; when set, the more arrow is flipped to point the
        // other way.
        if (expanded) {
            binding.titleView.ivMore.setRotation(180);
        }
        binding.holderWindyCard.setRadius(0);
        binding.titleView.tvTitle.setAlpha(1.0f);
        binding.holderWindy.setBackgroundColor(itemView.getResources().getColor(R.color.background_color_holder));
        int margin = (int) DensityUtils.dpToPx(10);
        // The cast needs the card to be a direct child of the RecyclerView, otherwise it throws
        // ClassCastException; the 10dp top margin is applied here rather than through a margins
        // method.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.holderWindyCard.getLayoutParams();
        layoutParams.setMargins(0, margin, 0, 0);
        binding.holderWindyCard.setLayoutParams(layoutParams);
        binding.titleView.viewMore.setVisibility(View.VISIBLE);

    }

    @Override
    public void bind(WeatherPacket weatherPacket) {
        Log.d("BaseHolderMainWindy", "setWeatherData: ");
        // A null packet or one without weather data is ignored, leaving the previously stored
        // packet and map binding in place.
        if (weatherPacket != null) {
            WeatherData weatherData = weatherPacket.getWeatherData();
            if (weatherData != null) {
                this.weatherPacket = weatherPacket;
                LocationInfo location = weatherData.location;
                ThemeHolder.windyTheme.bind(binding.windyLayout, location.id);
            }
        }
    }


}
