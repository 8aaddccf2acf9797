/*
 * Fires the task's callback only when the listener reports an IP change and the WLAN interface is
 * in a private range; the change state is reset before the callback runs.
 */
package unnamed;

import com.dalranix.audioplayer.controller.share.SWLANChangeListener;
import com.dalranix.audioplayer.util.SNetworkUtil;

public class WlanRangeRunnable implements Runnable {

    public final WlanChangeTask task;


    public WlanRangeRunnable(WlanChangeTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        if (SWLANChangeListener.isIpChanged(task.listener) && SNetworkUtil.isWLANInterfaceInPrivateRange()) {
            SWLANChangeListener.resetState(task.listener);
            task.callback.onFetch();
        }
    }
}
