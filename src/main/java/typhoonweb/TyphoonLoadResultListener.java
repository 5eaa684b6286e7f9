package typhoonweb;

import android.view.View;

import com.fenvaro.jpweatherinfo.japan.typhoon.CpJpTyPhoonPage;

import web.ScriptWebView;

/**
 * Hides the typhoon page's loading progress once its web page has loaded; after a failed load the
 * progress stays visible.
 */
public final class TyphoonLoadResultListener implements ScriptWebView.LoadResultListener {
    public final CpJpTyPhoonPage page;

    public TyphoonLoadResultListener(CpJpTyPhoonPage page) {
        this.page = page;
    }

    @Override
    public void onLoadSuccess() {
        page.binding.loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailure() {
    }
}
