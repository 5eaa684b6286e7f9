/*
 * Contract for banner modules: showBanner asks a keyed unit to display into a container with
 * placement options, populateBanner fills a container from it.
 */
package ads.wrapper;

import android.content.Context;
import android.view.ViewGroup;

import adcallbacks.BannerCallback;

public interface BannerAdController extends Module {
    void populateBanner(int extraKey, ViewGroup viewGroup);

    void showBanner(Context context, int extraKey, int tag, ViewGroup viewGroup, String adScenario, int extraType, int gravity, int size, BannerCallback bannerCallback);
}
