package com.fenvaro.weather.view.msn;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the MSN news pages, kept by the application between screens. released marks a view
 * that has been taken down; jsCallback is the object the page calls back through.
 */
public class MsnView extends WebView {
    public Object jsCallback;
    public boolean released;

    public MsnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops loading and frees the page. */
    public void releaseWebView() {
        stopLoading();
        loadUrl("about:blank");
    }
}
