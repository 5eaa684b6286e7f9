/*
 * WebView base that installs a TyphoonViewClient on construction and records each URL passed to
 * loadUrl in currentUrl, which that client uses to decide whether an error belongs to the current
 * page.
 */
package app.webview;

import android.content.Context;

import web.ScriptWebView;

/**
 * 台风WebView基类
 */
public abstract class BaseTyphoonView extends ScriptWebView {
    public static final String TAG = "BaseTyphoonView";
    public String currentUrl;

    public BaseTyphoonView(Context context) {
        super(context);
        setWebViewClient(new TyphoonViewClient(this));
    }

    @Override
    public final void loadUrl(String url) {
        super.loadUrl(url);
        this.currentUrl = url;
    }

    public boolean shouldOverrideUrl(String url) {
        return false;
    }
}
