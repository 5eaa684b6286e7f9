/*
 * Supplies the fullscreen variant of NativeAdStyle: view type 306, one lookupLabel id for all
 * three labels, a span count of one, layout params that fill the parent, and a layout chosen by
 * the size factor.
 */
package app.ads2;

import android.content.Context;
import android.view.ViewGroup;

public final class NativeFullscreenStyle extends NativeAdStyle {

    public final String tag = NativeFullscreenStyle.class.getSimpleName();

    @Override
    public int getViewType() {
        return 306;
    }

    @Override
    public String getPrimaryLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6327);
    }

    @Override
    public String getSecondaryLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6327);
    }

    @Override
    public String getFallbackLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6327);
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public int getLayoutRes(float factor) {
        // A factor below 1 other than 0 picks the second layout, and a factor of 1 or more, or
        // exactly 0, picks the first. For example, 0.8 gives type_2, while 1.2 and 0.0 give
        // type_1.
        if (!(factor >= 1.0f) && factor != 0.0f) {
            return weather.forecast.storm.radar.R.layout.promotion_ads_layout_native_content_fullscreen_type_2;
        } else {
            return weather.forecast.storm.radar.R.layout.promotion_ads_layout_native_content_fullscreen_type_1;
        }
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
