/*
 * Acts as a single StateListener that repeats each of the four preview state events on a list of
 * StateListeners. Every callback casts the result of CameraPreview.e(preview) to that list and
 * calls the same method, with the same argument, on each element in list order.
 */
package unnamed;

import com.journeyapps.barcodescanner.CameraPreview;

import java.util.List;

/**
 * Forwards preview state events to the preview's registered listeners.
 */
public class CameraPreviewListenerForwarder implements CameraPreview.StateListener {

    public final CameraPreview preview;

    public CameraPreviewListenerForwarder(final CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void previewSized() {
        for (CameraPreview.StateListener listener : (List<CameraPreview.StateListener>) CameraPreview.e(preview)) {
            listener.previewSized();
        }
    }

    @Override
    public void previewStarted() {
        for (CameraPreview.StateListener listener : (List<CameraPreview.StateListener>) CameraPreview.e(preview)) {
            listener.previewStarted();
        }
    }

    @Override
    public void previewStopped() {
        for (CameraPreview.StateListener listener : (List<CameraPreview.StateListener>) CameraPreview.e(preview)) {
            listener.previewStopped();
        }
    }

    @Override
    public void cameraError(final Exception error) {
        // The same exception object reaches every listener; a listener that throws stops the loop
        // for the rest.
        for (CameraPreview.StateListener listener : (List<CameraPreview.StateListener>) CameraPreview.e(preview)) {
            listener.cameraError(error);
        }
    }

}
