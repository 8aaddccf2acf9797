/*
 * Dialog button listener that holds the folder edit activity. Its onClick body is empty, so a
 * button press changes nothing in the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.mymusic.FolderEditActivity;

public class FolderEditDialogListener2 implements DialogInterface.OnClickListener {
    public final FolderEditActivity activity;

    public FolderEditDialogListener2(FolderEditActivity folderEditActivity) {
        this.activity = folderEditActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
