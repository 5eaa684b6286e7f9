package app.privacy;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Countries where users must agree to data use before ads are personalised (the EEA, the UK and
 * Switzerland), as upper-case ISO codes.
 */
public final class PrivacyCountries {
    private static final List<String> COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ",
            "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL",
            "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH");

    public static List<String> getCountries(Context context) {
        return COUNTRIES;
    }
}
