/*
 * Click handler that forwards a tap to the map web view's primary action, dropping the tap when
 * AppSettings.isFastClick returns true.
 */
package jma.ui;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

import zd.AppSettings;

public final class JmaMapPrimaryActionListener implements View.OnClickListener {
    public final _JmaMapWebView mapWebView;

    public JmaMapPrimaryActionListener(_JmaMapWebView mapWebView) {
        this.mapWebView = mapWebView;
    }

    @Override
    public void onClick(View view) {
        if (AppSettings.isFastClick()) return;
        mapWebView.primaryAction();
    }
}
