package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.mymusic.FolderEditActivity;

/**
 * "Cancel" of the delete dialog: the dialog closes and nothing is deleted.
 */
public class DeleteFolderCancelListener implements DialogInterface.OnClickListener {
    public final FolderEditActivity activity;

    public DeleteFolderCancelListener(FolderEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
