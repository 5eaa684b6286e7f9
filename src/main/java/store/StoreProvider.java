package store;

/**
 * The store the app was built for: 0 is Google Play; other values skip the launch ad and the gift
 * cover.
 */
public interface StoreProvider {
    int store();
}
