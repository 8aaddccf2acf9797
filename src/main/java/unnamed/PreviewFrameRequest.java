/*
 * Runnable that, when run, has the object CameraInstance.a returns for this camera request a
 * preview frame for the stored callback.
 */
package unnamed;

import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

public class PreviewFrameRequest implements Runnable {
    public final CameraInstance camera;
    public final PreviewCallback callback;

    public PreviewFrameRequest(CameraInstance camera, PreviewCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public void run() {
        CameraInstance.a(camera).requestPreviewFrame(callback);
    }
}
