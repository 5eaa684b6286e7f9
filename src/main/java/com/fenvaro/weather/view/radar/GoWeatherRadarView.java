package com.fenvaro.weather.view.radar;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView that shows the radar map. jsCallback is the object the page calls back through;
 * the application clears it when it detaches the view.
 */
public class GoWeatherRadarView extends WebView {
    public Object jsCallback;

    public GoWeatherRadarView(Context context) {
        super(context);
    }
}
