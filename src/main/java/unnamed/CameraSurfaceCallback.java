/*
 * Passes surface lifecycle events on to CameraPreview: a change reports a Size from the new width
 * and height and then calls CameraPreview.a with the preview, and destruction passes null instead
 * of a size.
 */
package unnamed;

import android.util.Log;
import android.view.SurfaceHolder;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Size;

public class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final CameraPreview preview;

    public CameraSurfaceCallback(CameraPreview cameraPreview) {
        this.preview = cameraPreview;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // A null holder is logged and ignored, leaving the preview untouched.
        if (surfaceHolder == null) {
            Log.e(CameraPreview.a(), "*** WARNING *** surfaceChanged() gave us a null surface!");
            return;
        }
        CameraPreview.a(this.preview, new Size(i2, i3));
        CameraPreview.a(this.preview);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        CameraPreview.a(this.preview, null);
    }
}
