/*
 * Click handler shared by the map type buttons. It compares the tapped view with the root of each
 * type button in the map web view's binding and passes the matching load-method name to setType.
 * Taps are dropped when AppSettings.isFastClick returns true.
 */
package jma.ui;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

import zd.AppSettings;

public final class JmaMapTypeClickListener implements View.OnClickListener {
    public final _JmaMapWebView mapWebView;

    public JmaMapTypeClickListener(_JmaMapWebView mapWebView) {
        this.mapWebView = mapWebView;
    }

    @Override
    public void onClick(View view) {
        if (AppSettings.isFastClick()) return;

        String type = null;
        // These are identity comparisons, so a match needs the listener to be set on each button's
        // root view, not on a view inside it.
        if (view == mapWebView.binding.baseJmaWebBtnTypeTyphoon.getRoot()) {
            type = "loadTyphoonData";
        } else if (view == mapWebView.binding.baseJmaWebBtnTypeWarning.getRoot()) {
            type = "loadWarningData";
        } else if (view == mapWebView.binding.baseJmaWebBtnTypeHimawari.getRoot()) {
            type = "loadHimawariData";
        } else if (view == mapWebView.binding.baseJmaWebBtnTypeTide.getRoot()) {
            type = "loadTideLevelData";
        } else if (view == mapWebView.binding.baseJmaWebBtnTypeVolcano.getRoot()) {
            type = "loadVolcanoData";
        } else if (view == mapWebView.binding.baseJmaWebBtnTypeEarthquake.getRoot()) {
            type = "loadEarthquakeData";
        }
        // clicks from other views leave the map type unchanged
        if (type != null) {
            mapWebView.setType(type);
        }
    }
}
