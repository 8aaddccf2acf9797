/*
 * Turns show and dismiss into messages on the bar's static Handler a: show sends what 0 with the
 * bar as obj, and dismiss sends what 1 with the event in arg1.
 */
package unnamed;

import android.os.Handler;
import android.support.design.widget.BaseTransientBottomBar;

public class SnackbarCallback implements ResultDispatcher.Callback {
    public final BaseTransientBottomBar bar;
    public SnackbarCallback(BaseTransientBottomBar transientBar) {
        bar = transientBar;
    }

    @Override
    public void dismiss(int event) {
        Handler handler = BaseTransientBottomBar.a;
        handler.sendMessage(handler.obtainMessage(1, event, 0, bar));
    }

    @Override
    public void show() {
        Handler handler = BaseTransientBottomBar.a;
        handler.sendMessage(handler.obtainMessage(0, bar));
    }
}
