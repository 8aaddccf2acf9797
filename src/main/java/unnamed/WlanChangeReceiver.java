package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.controller.share.SWLANChangeListener;

/**
 * Notifies on a connectivity, Wi-Fi or hotspot broadcast only when the WLAN address changed.
 */
public class WlanChangeReceiver extends BroadcastReceiver {
    public final SWLANChangeListener listener;
    public final IFetchNotify fetchNotify;

    public WlanChangeReceiver(SWLANChangeListener listener, IFetchNotify fetchNotify) {
        this.listener = listener;
        this.fetchNotify = fetchNotify;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener.hasIpChanged()) {
            fetchNotify.onFetch();
        }
    }
}
