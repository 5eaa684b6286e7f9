// Stand-in for the banner unit type of the maker's ad/promotion library (not in the repo).
package adunits;

import android.content.Context;
import android.view.ViewGroup;

import adcallbacks.BannerCallback;

/** A banner ad unit. */
public interface BannerAd extends AdUnit {
    void populate(ViewGroup viewGroup);

    void show(Context context, int tag, ViewGroup viewGroup, String adScenario, int extraType, int gravity, int size, BannerCallback callback);
}
