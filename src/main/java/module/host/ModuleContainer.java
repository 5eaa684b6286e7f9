/*
 * Base host that keeps its modules in a SparseArray keyed by int id and destroys each stored
 * module, in index order, in destroyAll().
 */
package module.host;

import android.util.SparseArray;

import ads.wrapper.Module;

public abstract class ModuleContainer implements ModuleHost {

    public final SparseArray<Module> modules = new SparseArray<>();
    @Override
    public final void destroyAll() {
        for (int i = 0, n = modules.size(); i < n; i++) {
            modules.valueAt(i).destroy();
        }
    }

}
