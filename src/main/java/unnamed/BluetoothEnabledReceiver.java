package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import priveno.service.BlutoothConnector;

public final class BluetoothEnabledReceiver extends BroadcastReceiver {
    public final BlutoothConnector.ConnectionTask waiter;
    public final BlutoothConnector connector;

    public BluetoothEnabledReceiver(final BlutoothConnector.ConnectionTask waiter, final BlutoothConnector connector) {
        this.waiter = waiter;
        this.connector = connector;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A missing state extra defaults to STATE_OFF, so the method
        // returns early.
        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
        if (state != BluetoothAdapter.STATE_ON) {
            return;
        }
        // Wake the threads waiting for the adapter to be turned on
        synchronized (BlutoothConnector.ConnectionTask.getStateReceiver(waiter)) {
            BlutoothConnector.ConnectionTask.getStateReceiver(waiter).notifyAll();
        }
    }
}
