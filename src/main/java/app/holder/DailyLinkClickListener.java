/*
 * Opens the wind dialog for the stored forecast entry when tapped. It uses the header controller's
 * context and that entry's id.
 */
package app.holder;

import android.view.View;

import java.lang.ref.WeakReference;

import app.weather.ui.WindFromDialog;
import model.HourlyForecast;

public final class DailyLinkClickListener implements View.OnClickListener {
    public final HourlyForecast dailyForecast;
    public final MainHeaderHolder2 headerController;

    public DailyLinkClickListener(MainHeaderHolder2 mainHeaderHolder, HourlyForecast dailyForecast) {
        this.headerController = mainHeaderHolder;
        this.dailyForecast = dailyForecast;
    }

    @Override
    public final void onClick(View view) {
        // The context is fetched from the controller on each click and wrapped in a new
        // WeakReference.
        WindFromDialog.show(new WeakReference<>(headerController.contextRef.get()), dailyForecast.id, false);
    }
}
