/*
 * One shared cached thread pool that runs submitted tasks on reused or newly created threads.
 */
package priveno.service.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool
{
    public static ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
