package unnamed;

import android.os.AsyncTask;

/**
 * Starts AsyncTasks: execute on the serial executor, executeAsync on the thread pool.
 */
public final class AsyncTaskUtils {

    private AsyncTaskUtils() {
    }

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.execute(params);
    }

    @SafeVarargs
    public static <P> void executeAsync(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

}
