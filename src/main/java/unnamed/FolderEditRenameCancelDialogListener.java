package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

public class FolderEditRenameCancelDialogListener implements DialogInterface.OnClickListener {

    public final FolderEditFragment folderEditFragment;

    public FolderEditRenameCancelDialogListener(final FolderEditFragment folderEditFragment) {
        this.folderEditFragment = folderEditFragment;
    }

    /**
     * This button takes no action, so the fragment is left unchanged.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //do nothing
    }

}
