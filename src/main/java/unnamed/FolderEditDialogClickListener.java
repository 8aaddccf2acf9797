/*
 * Dialog click listener that keeps a FolderEditFragment reference but ignores every click, so
 * pressing that dialog button runs no fragment code at all.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

public class FolderEditDialogClickListener implements DialogInterface.OnClickListener {
    public final FolderEditFragment fragment;

    public FolderEditDialogClickListener(FolderEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialogInterface, int i) {
        // do nothing
    }
}
