/*
 * Dialog click listener whose onClick does nothing; the activity passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.tagmanager.PreviewActivity;

public final class PreviewDismissListener implements DialogInterface.OnClickListener {
    public PreviewDismissListener(PreviewActivity previewActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
