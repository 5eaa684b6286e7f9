package events;

/**
 * Told by CityChangeNotifier about changes made on the manage screen.
 */
public interface CityChangeListener {
    /** A city is about to be removed from the list. */
    void onCityRemoving();

    /** The user picked the city cityId, at position in the list, to show. */
    void onCityReturned(int cityId, int position);

    /** Cities were added, removed or reordered. */
    void onCitiesChanged();

    /** The city shown in the notification changed. */
    void onNoticeCityChanged();
}
