/*
 * Finishes all activities tracked by ActivityStack; ManageDismissListener posts its single shared
 * instance.
 */
package app.callbacks;


import app.util2.ActivityStack;

public final class DeferredActionRunnable implements Runnable {
    public static final DeferredActionRunnable INSTANCE = new DeferredActionRunnable();

    @Override
    public final void run() {
        ActivityStack.getInstance().finishAll();
    }
}
