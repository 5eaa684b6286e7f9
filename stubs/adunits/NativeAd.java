// Stand-in for the native unit type of the maker's ad/promotion library (not in the repo).
package adunits;

import android.content.Context;
import android.view.ViewGroup;

import adcallbacks.NativeCallback;

/** A native ad unit. */
public interface NativeAd extends AdUnit {
    void populate(ViewGroup viewGroup);

    void show(Context context, int extraValue, ViewGroup viewGroup, String scenario, int extra, int style, NativeCallback callback);
}
