/*
 * Contract for native ad modules: showNative shows a keyed native ad in a container with style
 * options, populateNative fills a container.
 */
package ads.wrapper;

import android.content.Context;
import android.view.ViewGroup;

import adcallbacks.NativeCallback;

public interface NativeAdController extends Module {
    void populateNative(int adId, ViewGroup viewGroup);

    void showNative(Context context, int adId, int extraValue, ViewGroup viewGroup, String scenario, int style, int extra, NativeCallback nativeCallback);
}
