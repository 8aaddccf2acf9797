/*
 * Runnable that computes a Callable's value on a SelfDestructiveThread and then wakes one thread
 * waiting on the given condition. The result holder, lock, waiting flag and condition are passed
 * in by the creator and shared with the waiting side.
 */
package unnamed;

import android.support.v4.provider.SelfDestructiveThread;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ThreadCallableRunnable implements Runnable {
    public final SelfDestructiveThread thread;
    public final AtomicReference result;
    public final Callable callable;
    public final ReentrantLock lock;
    public final AtomicBoolean waiting;
    public final Condition condition;

    public ThreadCallableRunnable(SelfDestructiveThread thread, AtomicReference result, Callable callable, ReentrantLock lock, AtomicBoolean waiting, Condition condition) {
        this.thread = thread;
        this.result = result;
        this.callable = callable;
        this.lock = lock;
        this.waiting = waiting;
        this.condition = condition;
    }

    public void run() {
        try {
            // Only a successful value is stored in result.
            result.set(callable.call());
        } catch (Exception exception){
            // the result stays unset on failure
        }

        // Clearing waiting and signalling while holding the lock means a waiter that checks the
        // flag under the same lock cannot miss the wake-up; the signal is sent even when the call
        // failed.
        lock.lock();
        try {
            waiting.set(false);
            condition.signal();
        } finally {
            lock.unlock();
        }
    }
}
