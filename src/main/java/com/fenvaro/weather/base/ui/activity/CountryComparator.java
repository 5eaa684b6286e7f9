/*
 * Sorts LocationItems so those whose country code equals the device locale's country come first;
 * two matches or two non-matches compare as 0, so a stable sort keeps their order.
 */
package com.fenvaro.weather.base.ui.activity;

import java.util.Comparator;
import java.util.Locale;

import weatherdata.LocationItem;

public final class CountryComparator implements Comparator<LocationItem> {
    public final String countryCode = Locale.getDefault().getCountry();

    @Override
    public int compare(final LocationItem lhs, final LocationItem rhs) {
        final boolean lhsM = countryCode.equals(lhs.countryCode);
        final boolean rhsM = countryCode.equals(rhs.countryCode);
        return !lhsM || !rhsM ? (lhsM ? -1 : (rhsM ? 1 : 0)) : 0;
    }
}
