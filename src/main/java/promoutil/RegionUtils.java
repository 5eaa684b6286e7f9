package promoutil;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import store.StoreProvider;

/**
 * Where the promotion library's rate, exit and promotion features run, and the EU country codes
 * that get the EU promotion list.
 */
public final class RegionUtils {
    private static final List<String> EU_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE");

    private RegionUtils() {
    }

    /** The features run for Google Play builds (store 0). */
    public static boolean isEnabled(Application application) {
        return !(application instanceof StoreProvider) || ((StoreProvider) application).store() == 0;
    }

    /** Upper-case country codes of the EU member states. */
    public static List<String> getEuCountries(Context context) {
        return EU_COUNTRIES;
    }
}
