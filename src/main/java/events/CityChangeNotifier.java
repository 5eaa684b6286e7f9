package events;

import java.util.Collections;
import java.util.List;

import analytics.AnalyticsTracker;

/**
 * The listeners told about city list changes made on the manage screen: the handlers on the
 * app's event bus (AnalyticsTracker.listeners, where the main screen registers), read-only here.
 */
public final class CityChangeNotifier {
    public static final List<CityChangeListener> listeners = Collections.unmodifiableList(AnalyticsTracker.listeners);

    private CityChangeNotifier() {
    }

    public static void notifyCitiesChanged() {
        for (CityChangeListener listener : listeners) {
            listener.onCitiesChanged();
        }
    }

    public static void notifyNoticeCityChanged() {
        for (CityChangeListener listener : listeners) {
            listener.onNoticeCityChanged();
        }
    }
}
