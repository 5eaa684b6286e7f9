/*
 * Adapts AndroidX lifecycle callbacks to six parameterless hooks. bindLifecycle registers the
 * helper, and each owner event then calls the matching hook. On destroy, the helper unregisters
 * itself before its hook runs.
 */
package fenvaro.lib.weather.ui_helper.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Passes a lifecycle owner's create/start/resume/pause/stop/destroy on to the six hooks of a view
 * or card. The name only tells helpers apart in logs.
 */
public abstract class _LifecycleHelper implements DefaultLifecycleObserver {
    public final String name;

    public _LifecycleHelper(String name) {
        this.name = name;
    }

    public void bindLifecycle(LifecycleOwner owner) {
        // AndroidX replays the events the owner has already passed, in order, so binding late
        // still runs the earlier hooks.
        owner.getLifecycle().addObserver(this);
    }

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        onStart();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        onResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        onPause();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        onStop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removing first detaches the helper even if onDestroy throws.
        owner.getLifecycle().removeObserver(this);
        onDestroy();
    }
}
