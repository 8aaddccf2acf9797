/*
 * Answers each rotation change by scheduling a PreviewRotateTask that wraps this listener to run
 * 250 ms later; the rotation value passed in is not used.
 */
package unnamed;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.RotationCallback;

public class PreviewRotationListener implements RotationCallback {
    public final CameraPreview preview;

    public PreviewRotationListener(CameraPreview cameraPreview) {
        this.preview = cameraPreview;
    }

    @Override
    public void onRotationChanged(int i) {
        CameraPreview.d(this.preview).postDelayed(new PreviewRotateTask(this), 250L);
    }
}
