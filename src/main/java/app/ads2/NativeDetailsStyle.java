/*
 * Supplies the details variant of NativeAdStyle: view type 303, primary, secondary and fallback
 * labels fetched through lookupLabel with three fixed ids, the simple class name as tag, and one
 * details layout whatever the size factor.
 */
package app.ads2;

import android.content.Context;

public final class NativeDetailsStyle extends NativeAdStyle {

    public final String tag = NativeDetailsStyle.class.getSimpleName();

    @Override
    public int getViewType() {
        return 303;
    }

    @Override
    public String getPrimaryLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6322);
    }

    @Override
    public String getSecondaryLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6323);
    }

    @Override
    public String getFallbackLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6321);
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int getLayoutRes(float factor) {
        return weather.forecast.storm.radar.R.layout.promotion_ads_layout_native_content_details_type;
    }
}
