/*
 * Broadcast receiver for the player layout. Every broadcast pokes the layout's volume first. A
 * Bluetooth headset connection-state change also schedules a PlayerLayoutRunnable on the main
 * thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dalranix.audioplayer.view.player.SPlayerLayout;

public class BluetoothStateReceiver extends BroadcastReceiver {

    public final SPlayerLayout layout;

    public BluetoothStateReceiver(SPlayerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        SPlayerLayout.pokeVolume(layout);

        if (intent.getAction().equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The runnable is given this receiver rather than the layout, and it runs 10000 ms
            // after the broadcast.
            handler.postDelayed(new PlayerLayoutRunnable(this),10000);
        }
    }

}
