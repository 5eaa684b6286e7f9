/*
 * Shows one of two fixed web pages about Mars in a WebView and reports what the page displays to a
 * listener. Construction enables JavaScript, installs the clients and loads the basic page while
 * the view stays invisible; progress callbacks hide the site header and, a second after reaching
 * 100, reveal the view. Injected scripts check the page for splash, page and pane elements and
 * call back through the object exposed as window.android; those callbacks store flags and post to
 * the UI thread, where the listener is told. Touches and the close methods re-run the checks after
 * short delays.
 */
package com.fenvaro.weather.view.mars;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;

public class MarsView extends WebView {

    private static final String TAG = "MarsView";
    private static final String MARS_NOW_URL = "https://mars.nasa.gov/explore/mars-now/";
    private static final String MARS_NOW_PRO_URL = "https://eyes.nasa.gov/apps/mrn/index.html#/mars";
    /**
     * Last URL requested by showMarsBasis or showMarsPro; both compare against it to skip
     * reloading the page already shown.
     */
    private String currentUrl = "";
    /**
     * These flags are written by the script callbacks and read by the notify methods, onTouchEvent
     * and the getters.
     */
    private boolean showMars = false;
    private boolean showPage = false;
    private boolean showPane = false;
    private OnMarsEventListener onMarsEventListener;

    public interface OnMarsEventListener {
        void onTouch();

        void onMarsVisible(boolean show);

        void onPageVisible(boolean show);

        void onLoadProgress(int progress);
    }

    /**
     * The listener receives every touch, load progress and visibility change; with none set, all
     * those events are dropped.
     */
    public void setOnMarsTouchListener(OnMarsEventListener onMarsEventListener) {
        this.onMarsEventListener = onMarsEventListener;
    }

    public MarsView(Context context) {
        this(context, null);
    }

    public MarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarsView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * All constructors end here, so every instance runs init and starts loading the basic page at
     * once.
     */
    public MarsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * hidden the Top Toolbar
     */
    private void hiddenToolbar() {
        // Defines the function in the page and then calls it with a second loadUrl; it hides the
        // first element with the header classes and removes the first element with class external
        // from the layout.
        String hiddenPhoneToolbar =
                "javascript:function hiddenPhoneToolbar() { "
                        + "document.getElementsByClassName('nav_compressed site_header_area')[0]"
                        + ".style.marginTop ='0px';"
                        + "document.getElementsByClassName('nav_compressed site_header_area')[0]"
                        + ".style.visibility ='hidden';"
                        + "document.getElementsByClassName('external')[0]"
                        + ".style.display ='none';"
                        + "}";
        loadUrl(hiddenPhoneToolbar);
        loadUrl("javascript:hiddenPhoneToolbar();");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        initSettings();
        // Settings come first so JavaScript and the bridge exist before showMarsBasis starts the
        // first load.
        initListener();
        showMarsBasis();
    }

    private void initListener() {
        setWebChromeClient(webChromeClient);
        setWebViewClient(webViewClient);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initSettings() {
        final WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);//Enable to run JS
        settings.setSupportZoom(true);//Support Zoom
        settings.setBuiltInZoomControls(false);//Hide the built-in zoom controls.
        settings.setUseWideViewPort(true);//scale the page to fit the screen
        settings.setLoadWithOverviewMode(true);//Use overview mode when loading the page.
        settings.setAllowFileAccess(true);//Allow an application to access the file.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//JS can open the Window automatically
        settings.setLoadsImagesAutomatically(true);//Support automatic loading of images
        settings.setDefaultTextEncodingName("utf-8");//Sets the default text encoding
        settings.setDatabaseEnabled(true);//Enable a database storage API to manage.
        settings.setDomStorageEnabled(true);//Enable Local storage API to manage.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//Use the default cache mode
        settings.setTextZoom(100);//Set the text zoom percentage
        settings.setGeolocationEnabled(true);//Enable geolocation
        // Exposes this view to page scripts as window.android; the observe scripts use it to call
        // the methods annotated with JavascriptInterface.
        addJavascriptInterface(this, "android");
    }

    public final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,String url) {
            return true;
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true marks console messages as handled, so the default handler does not
            // log them.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            Log.d(TAG, "onProgressChanged: " + newProgress);

            // Runs at every progress step, repeating the header script while the page loads.
            hiddenToolbar();

            // Only progress 100 is held back: a second later the view is shown, the splash check
            // runs and then 100 is reported, so the listener sees earlier values at once and the
            // final one after the view becomes visible.
            if (newProgress == 100) {
                postDelayed(() -> {
                    setVisibility(VISIBLE);
                    observeSplashVisible();

                    if (onMarsEventListener != null) {
                        onMarsEventListener.onLoadProgress(newProgress);
                    }
                }, 1000);
            } else {
                if (onMarsEventListener != null) {
                    onMarsEventListener.onLoadProgress(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title.contains("404") || title.contains("500") || title.contains("Error") ||
                    title.contains("找不到网页") || title.contains("网页无法打开") || title.contains(
                    "Webpage not available")) {
                //错误界面
            }
        }
    };

    /**
     * These static helpers only forward to the private observe and notify methods.
     */
    public static void runObservePageVisible(MarsView web) {
        web.observePageVisible();
    }

    public static void runObservePaneVisible(MarsView web) {
        web.observePaneVisible();
    }

    public static void runObserveSplashVisible(MarsView web) {
        web.observeSplashVisible();
    }

    public static void dispatchPageVisible(MarsView web) {
        web.notifyPageVisible();
    }

    public static void dispatchPaneVisible(MarsView web) {
        web.notifyPaneVisible();
    }

    public static void dispatchSplashVisible(MarsView web) {
        web.notifySplashVisible();
    }

    @JavascriptInterface
    @Keep
    public void _onPageVisibilityChanged(boolean visible) {
        showPage = visible;
        Log.d(TAG, "_onPageVisibilityChanged: " + showPage);
        post(() -> dispatchPageVisible(this));
    }

    @JavascriptInterface
    @Keep
    public void _onPaneVisibilityChanged(boolean visible) {
        showPane = visible;
        Log.d(TAG, "_onPaneVisibilityChanged: " + showPane);
        post(() -> dispatchPaneVisible(this));
    }

    @JavascriptInterface
    @Keep
    public void _onSplashVisibilityChanged(boolean show) {
        // Inverted: when the page has no splash element the script passes false and showMars
        // becomes true, so the listener hears that the main view is visible.
        showMars = !show;
        Log.d(TAG, "_onSplashVisibilityChanged: " + showMars);
        post(() -> dispatchSplashVisible(this));
    }

    private void notifyPageVisible() {
        if (onMarsEventListener != null) {
            // Page and pane share one listener event that reports true while either is open, so
            // closing one while the other stays open still reports true.
            onMarsEventListener.onPageVisible(showPage || showPane);
        }
    }

    private void notifyPaneVisible() {
        if (onMarsEventListener != null) {
            onMarsEventListener.onPageVisible(showPane || showPage);
        }
    }

    private void notifySplashVisible() {
        if (onMarsEventListener != null) {
            onMarsEventListener.onMarsVisible(showMars);
        }
    }

    private void observePageVisible() {
        // Calls back true if any element has class visible and false if none does.
        String jsPageClose = "javascript:(function(){ var ele = "
                + "document.getElementsByClassName('visible');if (ele.length == 0){"
                + "window.android._onPageVisibilityChanged(false);" + "return;}else {"
                + "window.android._onPageVisibilityChanged(true);}})();";
        loadUrl(jsPageClose);
    }

    private void observePaneVisible() {
        String jsPaneClose = "javascript:(function(){ var ele = "
                + "document.getElementsByClassName('transmissions_panel');"
                + "if (ele.length == 0){window.android._onPaneVisibilityChanged(false);"
                + "return;}else {" + "window.android._onPaneVisibilityChanged(true);}})();";
        loadUrl(jsPaneClose);
    }

    private void observeSplashVisible() {
        String jsSplashVisible = "javascript:(function(){ var ele = document"
                + ".getElementsByClassName('splash');"
                + "if (ele.length == 0){window.android._onSplashVisibilityChanged(false);"
                + "}else {" + "window.android._onSplashVisibilityChanged(true);}})();";
        loadUrl(jsSplashVisible);
    }

    public void closePage() {
        // Clicks the first element with class close_icon, then re-checks page visibility a second
        // later so showPage and the listener catch up after the page closes.
        String hiddenPhoneToolbar =
                "javascript:function closePage() { "
                        + "document.getElementsByClassName('close_icon')[0]"
                        + ".click();"
                        + "}";
        loadUrl(hiddenPhoneToolbar);
        loadUrl("javascript:closePage();");
        postDelayed(() -> observePageVisible(), 1000);
    }

    public void closePane() {
        // Same define-then-call pattern, clicking the first transmissions_collapsed_toggle; the
        // pane check follows after 500 ms.
        String hiddenPhoneToolbar =
                "javascript:function closePane() { "
                        + "document.getElementsByClassName('transmissions_collapsed_toggle')[0]"
                        + ".click();"
                        + "}";
        loadUrl(hiddenPhoneToolbar);
        loadUrl("javascript:closePane();");
        postDelayed(() -> observePaneVisible(), 500);
    }

    public boolean isShowPane() {
        return showPane;
    }

    public boolean isShowPage() {
        return showPage;
    }

    public void removeJavascript() {
        removeJavascriptInterface("android");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, not only a tap, is reported before the WebView handles it.
        if (onMarsEventListener != null) {
            onMarsEventListener.onTouch();
        }

        // After a finger lifts, all three checks run again; page and pane wait 1000 ms instead of
        // 500 when they were open before the touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            postDelayed(() -> observeSplashVisible(), 500);
            postDelayed(() -> observePageVisible(), showPage ? 1000 : 500);
            postDelayed(() -> observePaneVisible(), showPane ? 1000 : 500);
        }
        return super.onTouchEvent(event);
    }

    public void showMarsBasis() {
        if (currentUrl.equals(MARS_NOW_URL)) {
            return;
        }
        // Kept invisible until onProgressChanged reaches 100; showMarsPro does not hide the view,
        // so that page loads while visible.
        setVisibility(INVISIBLE);
        loadUrl(MARS_NOW_URL);
        currentUrl = MARS_NOW_URL;
    }

    public void showMarsPro() {
        if (currentUrl.equals(MARS_NOW_PRO_URL)) {
            return;
        }
        loadUrl(MARS_NOW_PRO_URL);
        currentUrl = MARS_NOW_PRO_URL;
    }

}
