package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners told about city list changes made on the manage screen.
 */
public final class CityChangeNotifier {
    public static final List<CityChangeListener> listeners = new CopyOnWriteArrayList<>();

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
