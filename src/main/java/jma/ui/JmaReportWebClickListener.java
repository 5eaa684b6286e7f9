/*
 * Click handler that forwards a tap to the report web view's primary action, dropping the tap when
 * AppSettings.isFastClick returns true.
 */
package jma.ui;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;

import zd.AppSettings;

public final class JmaReportWebClickListener implements View.OnClickListener {
    public final _JmaReportWebView reportWebView;

    public JmaReportWebClickListener(_JmaReportWebView reportWebView) {
        this.reportWebView = reportWebView;
    }

    @Override
    public void onClick(View view) {
        if (AppSettings.isFastClick()) return;
        reportWebView.primaryAction();
    }
}
