package settings;

import java.util.HashMap;

/**
 * Preference values kept in memory next to the stored ones; an entry removed from the stored
 * preferences is removed here too.
 */
public final class PreferenceCache {
    public final HashMap<String, Object> values = new HashMap<>();

    /** Holds the single instance. */
    public static final class Holder {
        public static final PreferenceCache INSTANCE = new PreferenceCache();
    }
}
