/*
 * Defers showing a fixed message: run passes the stored string to the listener's showMessage on
 * whatever thread runs it.
 */
package unnamed;

import com.dalranix.audioplayer.view.BaseActivity;

public class ActionRunnable implements Runnable {
    public final String message;
    public final BaseActivity.MessageObserver listener;

    public ActionRunnable(BaseActivity.MessageObserver messageObserver, String str) {
        this.listener = messageObserver;
        this.message = str;
    }

    @Override
    public void run() {
        this.listener.showMessage(this.message);
    }
}
