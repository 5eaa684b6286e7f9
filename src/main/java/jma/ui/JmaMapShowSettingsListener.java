/*
 * Click handler that hides the map web view's button panel and shows its settings panel instead.
 * Unlike the sibling map handlers, it makes no fast-click check.
 */
package jma.ui;

import android.view.View;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

public final class JmaMapShowSettingsListener implements View.OnClickListener {
    public final _JmaMapWebView mapWebView;

    public JmaMapShowSettingsListener(_JmaMapWebView mapWebView) {
        this.mapWebView = mapWebView;
    }

    @Override
    public void onClick(View view) {
        mapWebView.binding.baseJmaWebDivBtn.setVisibility(View.GONE);
        mapWebView.binding.baseJmaWebDivSettings.setVisibility(View.VISIBLE);
    }
}
