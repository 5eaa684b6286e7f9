package tasks;

/**
 * Background jobs: DelayedTask runs a job's Callable and reports the outcome to the job, which
 * receives it as a ResultCallback.
 */
public final class TaskRunner {

    /** A queued job. */
    public interface Task {
    }

    /** Told the job's result, or the exception its Callable threw. */
    public interface ResultCallback<R> {
        void onSuccess(R result);

        void onError(Exception e);
    }
}
