/*
 * Runs one of two jobs picked by task id. Id 0 calls dispatch() on a QueryHolder's query
 * dispatcher. Every other id runs a wrapped Runnable on the current thread, after giving that
 * thread the PriorityThreadFactory's priority and, when non-null, its StrictMode policy.
 */
package app.weather.tasks;

import android.os.Process;
import android.os.StrictMode;

import query.QueryDispatcher;
import threads.PriorityThreadFactory;

public final class PriorityRunnable implements Runnable {

    public final Object argument;
    public final Object target;
    public final int taskId;

    public PriorityRunnable(Object target, Object argument, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                QueryHolder queryHolder = (QueryHolder) this.target;
                QueryDispatcher queryDispatcher = queryHolder.queryHandler;
                queryDispatcher.dispatch();
                break;
            default:
                PriorityThreadFactory factory = (PriorityThreadFactory) this.target;
                Runnable wrapped = (Runnable) this.argument;
                // Both settings apply to the calling thread and stay in place after wrapped
                // finishes.
                Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                wrapped.run();
                break;
        }
    }
}
