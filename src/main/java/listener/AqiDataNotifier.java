package listener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered air-quality listeners and passes refresh ends on to them.
 */
public final class AqiDataNotifier {
    private static final List<AqiDataListener> listeners = new ArrayList<>();

    public static void register(AqiDataListener listener) {
        listeners.add(listener);
    }

    public static void unregister(AqiDataListener listener) {
        listeners.remove(listener);
    }

    public static void notifyRefreshFinished(int cityId) {
        for (AqiDataListener listener : new ArrayList<>(listeners)) {
            listener.onRefreshFinished(cityId);
        }
    }
}
