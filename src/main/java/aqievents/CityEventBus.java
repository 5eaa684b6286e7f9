package aqievents;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the air-quality screens' city events to the registered listeners, on the caller's
 * thread (the main thread).
 */
public final class CityEventBus {
    private static final List<CityEventListener> listeners = new ArrayList<>();

    private CityEventBus() {
    }

    public static void register(CityEventListener listener) {
        listeners.add(listener);
    }

    public static void unregister(CityEventListener listener) {
        listeners.remove(listener);
    }

    public static void notifyCitySelected(int cityId) {
        for (CityEventListener listener : new ArrayList<>(listeners)) {
            listener.onCitySelected(cityId);
        }
    }

    public static void notifyCityUpdated(int cityId) {
        for (CityEventListener listener : new ArrayList<>(listeners)) {
            listener.onCityUpdated(cityId);
        }
    }
}
