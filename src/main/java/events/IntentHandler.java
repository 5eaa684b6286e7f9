package events;

import android.content.Intent;

/**
 * A listener on the app's event bus (analytics.AnalyticsTracker): told about launch intents,
 * setting changes and page events so the main screen can refresh.
 */
public abstract class IntentHandler implements CityChangeListener {
    /** An intent reached the app (isCreate: the receiver was just created). */
    public abstract void handleIntent(Intent intent, boolean isCreate);

    /** A setting changed; reason is the setting type or a refresh code such as -1, -2, -3. */
    public abstract void onSettingChanged(int reason);

    /** "Show more" finished on a page, so every page shows its full card list. */
    public abstract void onShowMore();

    /** Pending weather updates of all pages are to be cancelled. */
    public abstract void onCancelAllUpdates();

    /** The pending weather update of the current page is to be cancelled. */
    public abstract void onCancelCurrentUpdate();

    /** The city list changed. */
    public abstract void onCityListChanged();

    /** The city cityId was picked to show at pagerPosition. */
    public abstract void onCitySelected(int cityId, int pagerPosition);

    /** The navigation header's content changed. */
    public abstract void onNavHeaderChanged();

    /** A city is about to be removed on the manage screen: pending updates stop. */
    @Override
    public void onCityRemoving() {
        onCancelAllUpdates();
    }

    @Override
    public void onCityReturned(int cityId, int position) {
        onCitySelected(cityId, position);
    }

    @Override
    public void onCitiesChanged() {
        onCityListChanged();
    }

    @Override
    public void onNoticeCityChanged() {
        onNavHeaderChanged();
    }
}
