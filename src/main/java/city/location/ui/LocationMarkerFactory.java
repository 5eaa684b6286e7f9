/*
 * Supplies one override of q, which ignores its argument and returns a fixed-built object.
 */
package city.location.ui;

import ia.p_2;

import o9.fc0;

public final class LocationMarkerFactory extends xe.d_2 {
    @Override
    public final xe.d_2 q(ia.g_2 location) {
        return (p_2) new fc0(11).t;
    }
}
