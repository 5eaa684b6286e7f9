package weather.holder;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Set on the radar web view. Returning true marks each page message as handled.
 */
public final class RadarChromeClient extends WebChromeClient {
    // Swallows every console message from the page
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
