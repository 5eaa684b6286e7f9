// Stand-in for the load callback of the maker's ad/promotion library (not in the repo): the base
// of its banner, native and app-open callbacks. A load that finds no ad reports onAdError.
package adcallbacks;

/** Result of an ad load: the loaded ad (or its task handle), or an error message. */
public interface InterstitialLoadCallback<T> {
    default void onAdLoaded(T ad) {
    }

    default void onAdError(String error) {
    }
}
