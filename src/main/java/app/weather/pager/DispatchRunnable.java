/*
 * Runnable whose kind picks the action: kind 0 smoothly scrolls a WeatherMainPager's recycler to
 * the top, any other kind updates a radar layout. The target must match the kind, or the cast
 * throws.
 */
package app.weather.pager;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        super();
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ((WeatherMainPager) this.target).binding.weatherMainRecycler.smoothScrollToPosition(0);

                break;
            }
            default: {
                ((GoWeatherRadarLayout) this.target).update();
                break;
            }
        }
    }
}
