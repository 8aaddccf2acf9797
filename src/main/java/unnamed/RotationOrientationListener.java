/*
 * Converts raw orientation events into display rotation changes for the wrapped rotation listener.
 * On each event it reads the display's rotation and, only when that differs from the value
 * RotationListener.c gives, hands it to RotationListener.a and to the callback.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.RotationCallback;
import com.journeyapps.barcodescanner.RotationListener;

public class RotationOrientationListener extends OrientationEventListener {
    public final RotationListener listener;

    public RotationOrientationListener(RotationListener rotationListener, Context context, int rate) {
        super(context, rate);
        this.listener = rotationListener;
    }

    @Override // android.view.OrientationEventListener
    public void onOrientationChanged(int orientation) {
        WindowManager windowManager;
        RotationCallback rotationCallback;
        windowManager = RotationListener.a(this.listener);
        rotationCallback = RotationListener.b(this.listener);
        // Events are ignored while either the window manager or the callback is null.
        if (RotationListener.a(this.listener) == null || rotationCallback == null) {
            return;
        }
        // The degree value is unused; a tilt that keeps the same display rotation causes no
        // callback.
        int rotation = windowManager.getDefaultDisplay().getRotation();
        if (rotation != RotationListener.c(this.listener)) {
            RotationListener.a(this.listener, rotation);
            rotationCallback.onRotationChanged(rotation);
        }
    }
}
