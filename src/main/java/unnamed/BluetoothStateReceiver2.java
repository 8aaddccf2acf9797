package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import priveno.service.BlutoothConnector;

public final class BluetoothStateReceiver2 extends BroadcastReceiver {
    public final BlutoothConnector.ConnectionTask waiter;
    public final BlutoothConnector connector;

    public BluetoothStateReceiver2(final BlutoothConnector.ConnectionTask waiter, final BlutoothConnector connector) {
        this.waiter = waiter;
        this.connector = connector;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A missing state extra defaults to 10, which is BluetoothAdapter.STATE_OFF, so the method
        // returns early.
        final int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 10);
        if (state != BluetoothAdapter.STATE_ON) {
            return;
        }
        // Wake the threads waiting for the adapter to be turned on
        synchronized (BlutoothConnector.ConnectionTask.getStateReceiver(waiter)) {
            BlutoothConnector.ConnectionTask.getStateReceiver(waiter).notifyAll();
        }
    }
}
