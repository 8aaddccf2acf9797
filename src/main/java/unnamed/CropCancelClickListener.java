/*
 * Cancels the crop screen on click: the activity finishes with result code 0, which is
 * RESULT_CANCELED on Android, so the caller sees a cancelled result.
 */
package unnamed;

import android.view.View;

import com.soundcloud.android.crop.CropImageActivity;

public class CropCancelClickListener implements View.OnClickListener {
    public final CropImageActivity activity;

    public CropCancelClickListener(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.setResult(0);
        this.activity.finish();
    }
}
