/*
 * Sends each JavaScript console message from the hosted page to the Android debug log and returns
 * true, so the WebView treats it as handled.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class GoWeatherChromeClient extends WebChromeClient {

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("_GoWeatherMapView", "_GoWeatherMapView.onConsoleMessage: " + consoleMessage.message());
        return true;
    }
}
