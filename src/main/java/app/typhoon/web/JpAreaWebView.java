/*
 * A web view for a JMA area page that hides ad elements and widens the area dropdown after every
 * draw. It installs a TyphoonWebViewClient to judge page loads, and it handles the back key by
 * going back in the page history.
 */
package app.typhoon.web;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import web.ScriptWebView;

public final class JpAreaWebView extends ScriptWebView {

    public JpAreaWebView(Context context) {
        super(context);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        TyphoonWebViewClient myWebClient = new TyphoonWebViewClient(this);
        setWebViewClient(myWebClient);
    }

    // Removes the ad areas from the page and widens the area dropdown
    public final void adjustLayout() {
        hideElementById("unitmap-adsarea");
        hideElementsByClass("area-toggle");
        // The width change is an inline script run through loadUrl, so it happens only when
        // scriptsEnabled is true; the hide calls are made either way.
        if (scriptsEnabled) {
            String js = "javascript:(function(){ console.log('setTitleDropDownFullWidth');document.getElementsByClassName('area-dropdown')[0].style.maxWidth='700px';})();";
            loadUrl(js);
        }
        hideElementsByClass("ad-sp");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Because this runs after each draw pass, the layout changes are applied again each time
        // the view redraws.
        adjustLayout();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the Android back key. When there is history, the view goes back and
        // consumes the event; otherwise it returns false and leaves the event unhandled here.
        if (keyCode == 4 && canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
