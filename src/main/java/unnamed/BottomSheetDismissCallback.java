/*
 * Bottom sheet callback that cancels its dialog once the sheet reaches the hidden state, so
 * swiping the sheet away ends the dialog the same way a cancel does.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

/**
 * A {@link BottomSheetBehavior.BottomSheetCallback} used by the {@link BottomSheetDialog}
 */
public class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetDialog dialog;

    public BottomSheetDismissCallback(final BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(@NonNull View view, int newState) {
        // Only STATE_HIDDEN triggers anything. Using cancel() rather than dismiss() also runs the
        // dialog's cancel listener before it closes.
        if(newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.dialog.cancel();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // Nothing happens here
    }
}
