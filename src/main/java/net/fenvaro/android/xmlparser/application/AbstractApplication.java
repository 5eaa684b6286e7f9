package net.fenvaro.android.xmlparser.application;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import appinit.ManuallyInitApplication;
import config.AppConfigProvider;
import module.host.ModuleHost;
import store.StoreProvider;

/**
 * Base application of the promotion library. The app's application class supplies the ad modules
 * (adsSources), the store it was built for and the ad settings the ad library reads; the launch
 * screen and the exit dialog read store() and exitDialogAdsType().
 */
public abstract class AbstractApplication extends Application
        implements AppConfigProvider, ManuallyInitApplication, StoreProvider {

    /** The ad modules (ad SDK wrappers) the ad library initialises. */
    public abstract List<ModuleHost> adsSources();

    /** Activities over which no app-open ad is shown when the app returns to the foreground. */
    public List<Class<? extends Activity>> excludeAppOpenAdsActivities() {
        return new ArrayList<>();
    }

    /** Minimum number of screens between two interstitials. */
    public abstract int interstitialAdsShowInterval();

    /** Which ad the exit dialog shows: 0x65 for the native ad, anything else for the banner. */
    public int exitDialogAdsType() {
        return 0;
    }

    @Override
    public boolean hasAds() {
        return true;
    }

    /** The ad-unit id for an ad source and key; "" when the app configures none. */
    @Override
    public String getAdsKey(int source, int type) {
        return "";
    }
}
