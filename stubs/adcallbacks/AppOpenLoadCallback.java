// Stand-in for the app-open load callback of the maker's ad/promotion library (not in the repo).
package adcallbacks;

/** Result of an app-open ad load. */
public interface AppOpenLoadCallback extends InterstitialLoadCallback<Object> {
}
