/*
 * Base holder for the earthquake card; it reveals the card after a delay and recolours it when the
 * level changes. onAttach() schedules showCard() 2 s later, and onDetach() cancels that unless
 * forceRefresh is set. bind(WeatherPacket) stores the packet. It then either shows the card at
 * once when forceRefresh is set, or reapplies the theme if the card is already shown and the level
 * changed. cardShown and lastLevel let showCard() skip repeat work for a level that is already
 * shown.
 */
package weather.holder;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderEarthQuakeBinding;
import android.util.Log;
import theme.ThemeHolder;
import data.WeatherData;

public abstract class EarthquakeHolder<T extends BaseLayoutMainHolderEarthQuakeBinding> extends BaseDailyHolder<T> {

    public boolean cardShown = false;
    /**
     * A value of -1 means no level has been applied yet; bind only recolours after showCard() has
     * set it.
     */
    public int lastLevel = -1;
    public boolean attached = false;

    /**
     * Kept in a field so onDetach() can remove the same Runnable instance it posted.
     */
    public final Runnable delayedShow = this::showCard;
    public boolean forceRefresh = false;

    public static final int VIEW_TYPE = 0;
    public EarthquakeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onAttach() {
        attached = true;
        itemView.postDelayed(delayedShow, 2000);
    }

    @Override
    public final void onDetach() {
        attached = false;
        if (!forceRefresh) {
            itemView.removeCallbacks(delayedShow);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void bind(WeatherPacket p) {

        // A different city id clears cardShown, so the next showCard() reapplies the theme and
        // fade-in even when the level matches.
        if (weatherPacket != null && p != null && weatherPacket.getCityId() != p.getCityId()) {
            cardShown = false;
        }

        weatherPacket = p;

        if (forceRefresh) {

            showCard();

        } else {

            int level = -1;
            if (p != null) {
                final WeatherData data = p.getWeatherData();
                if (data != null) {
                    level = data.location.id;
                }
            }

            // Example: lastLevel 3, card shown, new level 5 gives a theme for 5 and lastLevel 5. A
            // null packet or missing data yields level -1, which also recolours a shown card.
            if (lastLevel != -1 && cardShown && lastLevel != level) {
                ThemeHolder.colorTheme.apply(binding.earthQuakeLayout, level);
                lastLevel = level;
            }

        }
    }

    /**
     * Returns early when there is no packet or data, or when this level is already shown.
     * Otherwise it themes the layout, fades it to full opacity over 300 ms and hides the progress
     * bar before recording the state.
     */
    public final void showCard() {
        if (weatherPacket == null) {
            return;
        }
        WeatherData data = weatherPacket.getWeatherData();
        if (data == null) {
            return;
        }
        int level = data.location.id;
        if (lastLevel == level && cardShown) {
            return;
        }
        Log.d("BaseHolderMainEarthquak", "bindCard: " + level);
        ThemeHolder.colorTheme.apply(binding.earthQuakeLayout, level);
        ThemeHolder.colorTheme.applyColor(binding.earthQuakeLayout, -1);
        binding.earthQuakeLayout.animate().alpha(1).setDuration(300).start();
        binding.earthQuakePb.setVisibility(View.GONE);
        cardShown = true;
        lastLevel = level;
    }
}
