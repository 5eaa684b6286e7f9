package listener;

/**
 * Told by AqiDataNotifier when the air-quality screens should show another city or when a
 * city's air data has been refreshed.
 */
public interface AqiDataListener {
    void onCityChanged(int cityId);

    void onRefreshFinished(int cityId);
}
