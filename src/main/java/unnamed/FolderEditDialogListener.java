/*
 * Dialog click listener tied to a FolderEditActivity; onClick does nothing, whatever button index
 * it receives.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.mymusic.FolderEditActivity;

public class FolderEditDialogListener implements DialogInterface.OnClickListener {
    public final FolderEditActivity activity;

    public FolderEditDialogListener(FolderEditActivity folderEditActivity) {
        this.activity = folderEditActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
