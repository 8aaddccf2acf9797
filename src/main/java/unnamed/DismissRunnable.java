/*
 * Tears down a dialog holder: it unregisters the holder from its lifecycle owner and then
 * dismisses the holder's dialog.
 */
package unnamed;

public class DismissRunnable implements Runnable {
    public final DialogHolder.DialogHolderListener owner;

    public DismissRunnable(DialogHolder.DialogHolderListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The listener is removed first and regardless of the window check, so it is unregistered
        // even when no dismiss follows.
        DialogHolder.DialogHolderListener.getLifecycleOwner(owner).removeLifeCycleListener(owner);
        // Only dismiss a dialog that is still attached to a window
        if (DialogHolder.DialogHolderListener.getDialog(owner).getWindow() == null) {
            return;
        }
        DialogHolder.DialogHolderListener.getDialog(owner).dismiss();
    }
}
