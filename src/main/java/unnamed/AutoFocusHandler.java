/*
 * Handler callback that consumes only the message whose what equals the value from
 * AutoFocusManager.a, calling AutoFocusManager.b for it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.journeyapps.barcodescanner.camera.AutoFocusManager;

public class AutoFocusHandler implements Handler.Callback {
    public final AutoFocusManager autoFocusManager;

    public AutoFocusHandler(AutoFocusManager autoFocusManager) {
        this.autoFocusManager = autoFocusManager;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != AutoFocusManager.a(autoFocusManager)) {
            // Returning false lets the Handler pass every other message on to its own
            // handleMessage.
            return false;
        }
        AutoFocusManager.b(autoFocusManager);
        return true;
    }
}
