/*
 * Supplies the banner variant of NativeAdStyle: view type 304, three labels each fetched through
 * the inherited lookupLabel with its own fixed id, the simple class name as tag, and one banner
 * layout whatever size factor is passed.
 */
package app.ads2;

import android.content.Context;

public final class NativeBannerStyle extends NativeAdStyle {

    public final String tag = NativeBannerStyle.class.getSimpleName();

    @Override
    public int getViewType() {
        return 304;
    }

    @Override
    public String getPrimaryLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6325);
    }

    @Override
    public String getSecondaryLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6326);
    }

    @Override
    public String getFallbackLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6324);
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int getLayoutRes(float factor) {
        return weather.forecast.storm.radar.R.layout.promotion_ads_layout_native_content_banner_type;
    }
}
