/*
 * Runs a Callable on whatever thread executes this runnable, then posts the result back through
 * the given Handler, wrapped in a ReplyRunnable.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.provider.SelfDestructiveThread;

import java.util.concurrent.Callable;

public class CallableReplyRunnable implements Runnable {
    public final SelfDestructiveThread thread;
    public final Callable callable;
    public final Handler handler;
    public final SelfDestructiveThread.ReplyCallback replyCallback;

    public CallableReplyRunnable(SelfDestructiveThread selfDestructiveThread, Callable callable, Handler handler, SelfDestructiveThread.ReplyCallback replyCallback) {
        this.thread = selfDestructiveThread;
        this.callable = callable;
        this.handler = handler;
        this.replyCallback = replyCallback;
    }

    @Override
    public void run() {
        Object result;
        // Any exception from the callable is swallowed and reported as a null result, so a null
        // reply can mean either failure or a genuine null.
        try {
            result = this.callable.call();
        } catch (Exception e) {
            result = null;
        }
        // Passing this lets the ReplyRunnable read the thread and reply callback stored here, on
        // the handler's thread.
        this.handler.post(new ReplyRunnable(this, result));
    }
}
