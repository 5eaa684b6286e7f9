package aqievents;

/**
 * Told by CityEventBus about the air-quality screens' cities. Each screen overrides the events it
 * needs.
 */
public interface CityEventListener {
    /** The user picked cityId in the cities list; the screens switch to it. */
    default void onCitySelected(int cityId) {
    }

    /** cityId's air data has been refreshed. */
    default void onCityUpdated(int cityId) {
    }
}
