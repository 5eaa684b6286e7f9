/*
 * WebView that hands three fixed site pages to an external app instead of loading them, and hides
 * two page elements by id.
 */
package app.webview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * 日本气象厅webview
 */
public final class JmaWebView extends BaseTyphoonView {

    public JmaWebView(Context context) {
        super(context);
    }

    @Override
    public final boolean shouldOverrideUrl(String url) {
        // Matching is exact string equality, so a URL with an extra query or fragment is loaded
        // normally; null is never overridden.
        if (url != null &&
                (url.equals("https://www.jma.go.jp/jma/index.html") ||
                        url.equals("https://www.jma.go.jp/jma/kishou/info/coment.html") ||
                        url.equals("https://www.jma.go.jp/"))) {
            this.openInExternalApp(url);
            return true;
        }
        return false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both hide calls repeat after every draw, not just once after loading.
        hideElementById("unitmap-adsarea");
        hideElementById("unitmap-header");
    }
}
