/*
 * Runnable that calls AutoFocusManager's static a on the owner's manager with false, then calls
 * its static c on the same manager.
 */
package unnamed;

import com.journeyapps.barcodescanner.camera.AutoFocusManager;

public class AutoFocusRunnable implements Runnable {
    public final AutoFocusOwner owner;

    public AutoFocusRunnable(AutoFocusOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AutoFocusManager.a(this.owner.manager, false);
        AutoFocusManager.c(this.owner.manager);
    }
}
