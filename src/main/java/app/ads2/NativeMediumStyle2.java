/*
 * Supplies the second medium variant of NativeAdStyle: view type 302, labels fetched through
 * lookupLabel with the ids it shares with the exit and first medium styles, the simple class name
 * as tag, and one fixed layout for any factor.
 */
package app.ads2;

import android.content.Context;

public final class NativeMediumStyle2 extends NativeAdStyle {

    public final String tag = NativeMediumStyle2.class.getSimpleName();

    @Override
    public int getViewType() {
        return 302;
    }

    @Override
    public String getPrimaryLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6319);
    }

    @Override
    public String getSecondaryLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6320);
    }

    @Override
    public String getFallbackLabel(Context context, int pos) {
        return lookupLabel(context, pos, 6318);
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int getLayoutRes(float factor) {
        return weather.forecast.storm.radar.R.layout.promotion_ads_layout_native_content_medium_type_2;
    }
}
