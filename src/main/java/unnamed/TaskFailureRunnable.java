/*
 * Forwards a task's exception to the listener held by a ForwardingFailureListener. The listener is
 * read and called while holding the owner's lock, and if none is set the exception is dropped.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskFailureRunnable implements Runnable {


    @Override
    public final void run() {
        synchronized (ForwardingFailureListener.getLock(owner)) {
            if (ForwardingFailureListener.getListener(owner) != null) {
                ForwardingFailureListener.getListener(owner).onFailure(task.getException());
            }
        }
    }

    public final  ForwardingFailureListener owner;
    public final  Task task;


    public TaskFailureRunnable(ForwardingFailureListener owner, Task task) {
        this.owner = owner;
        this.task = task;
    }
}
