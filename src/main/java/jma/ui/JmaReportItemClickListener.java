/*
 * Handles a tap on a report row. Unless the tap is too fast, details are already showing, a slide
 * is running or the page is not ready, it marks details as showing, starts the slide and loads the
 * row's URL in the details web view.
 */
package jma.ui;

import android.util.Log;

import fenvaro.lib.weather.ui_helper.utils.BaseViewHolder;

import zd.AppSettings;
import source.JmaReportItem;

public final class JmaReportItemClickListener implements BaseViewHolder.ItemClickListener {
    public final JmaReportPage owner;

    public JmaReportItemClickListener(JmaReportPage owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseViewHolder holder) {
        if (AppSettings.isFastClick()) return;
        JmaReportItem item = (JmaReportItem) holder.data;

        if (owner.showingDetails || owner.slideAnimator.animator.isRunning()
                || !owner.ready) return;
        owner.showingDetails = true;
        owner.slideAnimator.animator.start();
        owner.binding.baseJmaDivDetails.loadUrl(item.url);
        Log.i("i", "_JmaReportPageHelper.showDetails: " + item.url);
    }
}
