/*
 * Opens the wind dialog for one hourly forecast entry when tapped. It uses the header controller's
 * context and that entry's id.
 */
package app.holder;

import android.view.View;

import java.lang.ref.WeakReference;

import app.weather.ui.WindFromDialog;
import model.HourlyForecast;

public final class AlertLinkClickListener implements View.OnClickListener {
    public final HourlyForecast hourlyForecast;
    public final MainHeaderHolder2 headerController;

    public AlertLinkClickListener(MainHeaderHolder2 mainHeaderHolder, HourlyForecast hourlyForecast) {
        this.headerController = mainHeaderHolder;
        this.hourlyForecast = hourlyForecast;
    }

    @Override
    public final void onClick(View view) {
        // contextRef.get() is read at click time, so the dialog uses whatever context the
        // controller holds when tapped.
        WindFromDialog.show(new WeakReference<>(headerController.contextRef.get()), hourlyForecast.id, false);
    }
}
