package unnamed;

import android.content.DialogInterface;

/**
 * Dismisses the clicked dialog and the owner's dialog.
 */
public class RemoveSongCancelDismissDialogListener implements DialogInterface.OnClickListener {

    public final RemoveSongClickListener removeListener;

    public RemoveSongCancelDismissDialogListener(final RemoveSongClickListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public void onClick(DialogInterface dialog,int which) {
        dialog.dismiss();

        removeListener.dialog.dismiss();
    }

}
