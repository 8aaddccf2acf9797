/*
 * Runs the held AsyncTask's doInBackground when call() is invoked, at background thread priority,
 * then hands the result to AsyncTask.a along with the task and returns the same result.
 */
package unnamed;

import android.os.Process;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

public class AsyncTaskWorker extends AsyncTask.d {
    public final AsyncTask task;

    public AsyncTaskWorker(AsyncTask AsyncTask) {
        super(null);
        this.task = AsyncTask;
    }

    @Override
    public Object call() {
        AsyncTask.a(task).set(true);
        {
            // Lowers the priority of whichever thread is running call(), before the background
            // work starts.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            AsyncTask obj = task;

            Object result;
            result = obj.doInBackground(a);

            AsyncTask.a(obj, result);

            return result;
        }
    }
}
