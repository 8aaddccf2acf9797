/*
 * Dialog click listener that passes its held CaptureManager to the static CaptureManager.d on
 * every click, whichever button index was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.journeyapps.barcodescanner.CaptureManager;

public class CaptureDialogClickListener implements DialogInterface.OnClickListener {
    public final CaptureManager captureManager;

    public CaptureDialogClickListener(CaptureManager captureManager) {
        this.captureManager = captureManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CaptureManager.d(this.captureManager);
    }
}
