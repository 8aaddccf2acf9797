/*
 * Runnable wrapper that runs a task and then calls the callback's a method.
 */
package unnamed;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

public class RunAndReleaseTask implements Runnable
{
    public final AsyncTask.c callback;
    public final Runnable runnable;
    public RunAndReleaseTask(AsyncTask.c callback, Runnable runnable) {
        this.callback = callback;
        this.runnable = runnable;
    }

     @Override
     public void run() {
         try {
             this.runnable.run();
         } finally {
             // This call sits in finally, so it runs even when the wrapped runnable throws, before
             // the exception propagates.
             this.callback.a();
         }
     }
}
