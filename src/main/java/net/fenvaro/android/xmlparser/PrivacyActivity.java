/*
 * Builds the page view in code: a WebView fills a FrameLayout, with a centred progress bar and a
 * full-size error text stacked over it. The WebViewClient toggles those overlays: a page start
 * shows the progress bar and a page finish hides it. A main-frame load error hides the progress
 * bar and reveals the error text. The address arrives in the "url" extra set by startActivity and
 * is loaded once the client is in place.
 */
package net.fenvaro.android.xmlparser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.holder.ActionClickListener;
import weather.forecast.storm.radar.R;

/**
 * Shows the privacy policy page at the address the caller passes, in a WebView. While the page
 * loads a progress bar shows; if it fails, a retry text shows, and tapping it loads the page again
 * (app.holder.ActionClickListener).
 */
public class PrivacyActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    public WebView webView;
    public ProgressBar loadingView;
    public TextView errorView;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(this);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(this);
        errorView.setText(getString(R.string.network_connection_error) + "\n" + getString(R.string.xmlparser_retry));
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new ActionClickListener(this, url, 1));
        // Added last and at full size, the error text sits above the WebView and the progress bar,
        // so when shown it covers the page and takes the taps.
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only the main document's failure counts; a failed image or script inside an
                // otherwise loaded page leaves the page showing.
                if (request.isForMainFrame()) {
                    loadingView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Loading after setWebViewClient makes the first page's start, finish and error reach the
        // overlays.
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before super.onDestroy releases its resources while the activity
        // is being torn down.
        webView.destroy();
        super.onDestroy();
    }
}
