/*
 * Shared Runnable that sets the enabled flag on the application's AdsHelper; DelayedTask runs it
 * 350 ms after a load-more completes.
 */
package app.weather.pager;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;

public final class AdsEnabler implements Runnable {

    public static final AdsEnabler instance = new AdsEnabler();

    @Override
    public void run() {
        AdsHelper.getInstance(ApplicationWeatherBase.getInstance())
                .enabled = true;
    }
}
