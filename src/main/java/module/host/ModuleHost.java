/*
 * Contract for a host that is set up with a Context, torn down, finds modules by int id and lists
 * its Activity classes.
 */
package module.host;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import ads.wrapper.Module;

public interface ModuleHost {
    void init(Context context);

    void destroy();

    void destroyAll();

    Module getModule(int moduleId);

    List<Class<? extends Activity>> getActivities();
}
