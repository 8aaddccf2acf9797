/*
 * Forwards camera preview frames and preview errors as messages to the target returned by
 * DecoderThread.d, but only while DecoderThread.c reports true for the held thread.
 */
package unnamed;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

public class DecoderPreviewCallback implements PreviewCallback {

  public final DecoderThread thread;

  public DecoderPreviewCallback(DecoderThread thread) {
    this.thread = thread;
  }

  @Override
  public void onPreview(SourceData sourceData) {
    // The flag is read and the message sent under the lock from DecoderThread.b, so both stay in
    // step with other code that locks the same object; the frame travels as the message object.
    synchronized (DecoderThread.b(this.thread)) {
      if (DecoderThread.c(this.thread)) {
        DecoderThread.d(this.thread).obtainMessage(R.id.zxing_decode, sourceData).sendToTarget();
      }
    }
  }

  @Override
  public void onPreviewError(Exception e) {
    synchronized (DecoderThread.b(this.thread)) {
      if (DecoderThread.c(this.thread)) {
        DecoderThread.d(this.thread).obtainMessage(R.id.zxing_preview_failed).sendToTarget();
      }
    }
  }
}
