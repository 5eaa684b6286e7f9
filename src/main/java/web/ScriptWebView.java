/*
 * WebView that applies one fixed configuration from both constructors, asks before opening a URL
 * in another app, and hides page elements by injecting javascript: URLs. The dialogShowing flag
 * allows only one confirmation dialog at a time, and scriptsEnabled gates every injection. The
 * load listener is only stored and returned here.
 */
package web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import weather.forecast.storm.radar.R;

public class ScriptWebView extends WebView {
    public boolean scriptsEnabled = true;
    public LoadResultListener loadListener;
    public boolean dialogShowing = false;
    public interface LoadResultListener {
        void onLoadSuccess();
        void onLoadFailure();
    }
    public ScriptWebView(Context context) {
        super(context);
        initSettings();
    }
    public ScriptWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }
    public final void initSettings() {
        // Fully transparent, so the parent shows through until the page paints.
        setBackgroundColor(0x00000000);

        WebSettings webSetting = this.getSettings();
        // 可以运行JS
        webSetting.setJavaScriptEnabled(true);
        // 支持缩放
        webSetting.setSupportZoom(true);
        // 启用内置缩放
        webSetting.setBuiltInZoomControls(true);
        // 加载缓存
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 不允许JavaScript打开新的窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(false);
        // 允许加载图片
        webSetting.setLoadsImagesAutomatically(true);
        // 设置字符编码
        webSetting.setDefaultTextEncodingName("utf-8");
        // 打开数据库缓存
        webSetting.setDatabaseEnabled(true);
        // 打开DOM存储
        webSetting.setDomStorageEnabled(true);
        // 启用应用程序缓存
        webSetting.setAppCacheEnabled(true);
        // 适应分辨率
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // This call is static and applies to every WebView in the process, not just this one.
        setWebContentsDebuggingEnabled(false);
        // A page loaded over HTTPS will not load HTTP subresources.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    public final void openInExternalApp(final String url) {
        // Set before the dialog is built and cleared only on dismiss, so calls while it is open
        // are ignored.
        if(dialogShowing)return;
        dialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(R.string.jp_weather_open_by_other_apps)
                .setPositiveButton(R.string.jp_ok, (dialog, which) -> {
                    try {
                        Intent openBrowser = new Intent();
                        openBrowser.setAction(Intent.ACTION_VIEW);
                        openBrowser.setData(Uri.parse(url));
                        getContext().startActivity(openBrowser);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                        Toast.makeText(getContext(), "ERROR", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(R.string.jp_cancel, new app.theme.widget.NoOpClickListener());
        builder.setOnDismissListener(dialog -> dialogShowing = false);
        builder.create().show();
    }
    public final void hideElementById(String id) {
        if (scriptsEnabled) {
            // The id is placed inside single quotes in the script, so it must not contain a quote
            // or backslash; e.g. "banner" hides the element with id banner. With no matching
            // element the script throws inside the page only.
            loadUrl("javascript:(function(){ console.log('hide:" + id + "');"
                    + "document.getElementById('"
                    + id + "').style.display='"
                    + "none" + "';})();");
        }
    }
    public final void hideElementsByClass(String className) {
        if (scriptsEnabled) {
            // Hides every element with the class; if none match, the loop runs zero times.
            loadUrl("javascript:(function(){ console.log('hide:" + className + "');"
                    + "var ele = document.getElementsByClassName('"
                    + className + "');"
                    + "for (i = 0; i < ele.length; i++) {"
                    + "ele[i].style.display='"
                    + "none" + "';"
                    + "}})();");
        }
    }


    public LoadResultListener getIOnResult() {
        return loadListener;
    }

    public void setIOnLoadResultListener(LoadResultListener listener) {
        this.loadListener = listener;
    }
}
