/*
 * Runnable that passes a completed task to the listener held by a CancellableCompleteListener.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * 在锁内将已完成的任务分发给监听器（监听器存在时）
 */
public final class TaskCompletion implements Runnable {
    private final Task task;
    private final CancellableCompleteListener handler;

    public TaskCompletion(CancellableCompleteListener handler, Task task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        // The null check and the call run under the handler's lock, so a listener cleared under
        // that same lock is not invoked afterwards.
        synchronized (CancellableCompleteListener.getLock(handler)) {
            if (CancellableCompleteListener.getListener(handler) != null) {
                CancellableCompleteListener.getListener(handler).onComplete(task);
            }
        }
    }
}
