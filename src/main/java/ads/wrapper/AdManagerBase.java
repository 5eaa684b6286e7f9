/*
 * Holds ad units keyed by int in a SparseArray; clear forwards to every stored unit's clear but
 * leaves the keys registered.
 */
package ads.wrapper;

import android.util.SparseArray;

import adunits.AdUnit;

public abstract class AdManagerBase implements Module {
    public final SparseArray<AdUnit> ads = new SparseArray<>();

    @Override
    public final void clear() {
        for (int i = 0; i < this.ads.size(); i++) {
            this.ads.valueAt(i).clear();
        }
    }
}
