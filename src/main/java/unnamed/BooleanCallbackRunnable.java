/*
 * Runnable that tells a BaseActivity.LoadingObserver to show or hide its loading state, depending
 * on a stored Boolean.
 */
package unnamed;

import com.dalranix.audioplayer.view.BaseActivity;

public class BooleanCallbackRunnable implements Runnable {

    public final BaseActivity.LoadingObserver listener;
    public final Boolean flag;

    public BooleanCallbackRunnable(BaseActivity.LoadingObserver listener, Boolean flag) {
        this.listener = listener;
        this.flag = flag;
    }

    public void run() {
        // flag must not be null: unboxing it here throws NullPointerException.
        if (flag) {
            listener.showLoading();
        } else {
            listener.hideLoading();
        }
    }
}
