/*
 * Handler callback that treats messages with what == 0 as results, casting their obj to
 * ResultDispatcher.Result2 and dispatching it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class MessageDispatchCallback implements Handler.Callback {
    public final ResultDispatcher dispatcher;

    public MessageDispatchCallback(ResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            // Returning false lets the Handler fall back to its own handleMessage for any other
            // message code.
            return false;
        } else {
            this.dispatcher.dispatch((ResultDispatcher.Result2) msg.obj);
            return true;
        }
    }
}
