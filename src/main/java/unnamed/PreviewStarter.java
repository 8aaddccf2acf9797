/*
 * Runnable that attaches the camera instance's preview display to its camera and starts the
 * preview, logging both the attempt and any failure.
 */
package unnamed;

import android.util.Log;

import com.journeyapps.barcodescanner.camera.CameraInstance;

public class PreviewStarter implements Runnable {
    public final CameraInstance cameraInstance;

    public PreviewStarter(CameraInstance cameraInstance) {
        this.cameraInstance = cameraInstance;
    }

    @Override
    public void run() {
        // setPreviewDisplay must come before startPreview. Any exception from either call is
        // passed to CameraInstance.a together with the instance and logged, so it never escapes
        // run.
        try {
            Log.d(CameraInstance.a(), "Starting preview");
            CameraInstance.a(this.cameraInstance).setPreviewDisplay(CameraInstance.d(this.cameraInstance));
            CameraInstance.a(this.cameraInstance).startPreview();
        } catch (Exception e) {
            CameraInstance.a(this.cameraInstance, e);
            Log.e(CameraInstance.a(), "Failed to start preview", e);
        }
    }
}
