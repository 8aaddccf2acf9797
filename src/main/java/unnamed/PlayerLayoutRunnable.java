/*
 * Runnable that calls SPlayerLayout.pokeVolume on the layout field of the owning
 * BluetoothStateReceiver.
 */
package unnamed;

import com.dalranix.audioplayer.view.player.SPlayerLayout;

public class PlayerLayoutRunnable implements Runnable {

    public final BluetoothStateReceiver owner;

    public PlayerLayoutRunnable(final BluetoothStateReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Any exception from the call is caught here, so it never reaches the thread running this
        // task.
        try {
            SPlayerLayout.pokeVolume(owner.layout);
        } catch (Exception exception) {
        }
    }

}
