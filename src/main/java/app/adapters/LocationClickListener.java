/*
 * Serves two kinds of tap, chosen by type. Type 0 passes a search result to its adapter's
 * listener; any other value runs a wrapped click listener and then dismisses the snackbar it
 * belongs to. The target and extra objects are cast according to that type, so callers must pair
 * them accordingly.
 */
package app.adapters;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.google.android.material.snackbar.Snackbar;

import app.callbacks.ThemeObserver;
import weatherdata.LocationItem;

public final class LocationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;
    public LocationClickListener(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SearchLocationAdapter.LocationViewHolder holder = (SearchLocationAdapter.LocationViewHolder) target;
                LocationItem item = (LocationItem) extra;
                SearchLocationAdapter.OnClickListener searchListener = holder.adapter.listener;

                // The adapter's listener must be non-null; the search screen's adds the place.
                searchListener.onItemClick(item);
                break;
            // Here target must be the Snackbar and extra the action listener; the action runs
            // before the dismissal.
            default:
                Snackbar snackbar = (Snackbar) target;
                View.OnClickListener clickListener = (View.OnClickListener) extra;
                clickListener.onClick(view);
                snackbar.dismiss();
                break;
        }
    }
}
