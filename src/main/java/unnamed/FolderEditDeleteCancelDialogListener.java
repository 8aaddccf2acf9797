package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

public class FolderEditDeleteCancelDialogListener implements DialogInterface.OnClickListener {
    public final FolderEditFragment fragment;

    public FolderEditDeleteCancelDialogListener(FolderEditFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty handler; the click does nothing beyond the dialog's own handling.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
    }
}
