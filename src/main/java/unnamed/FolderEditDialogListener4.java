package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

public class FolderEditDialogListener4 implements DialogInterface.OnClickListener {
    public final FolderEditFragment fragment;

    public FolderEditDialogListener4(FolderEditFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty handler; the click does nothing beyond the dialog's own handling.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
    }
}
