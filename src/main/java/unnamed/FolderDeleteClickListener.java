/*
 * Deletes a playlist folder when its dialog is clicked: first from local storage, then from the
 * edit screen's list at the row position captured when the listener was built.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.view.mymusic.FolderEditActivity;

public class FolderDeleteClickListener implements DialogInterface.OnClickListener {
    public final FolderEditActivity activity;
    public final SFolder folder;
    public final int position;

    public FolderDeleteClickListener(FolderEditActivity folderEditActivity, SFolder sFolder, int position) {
        this.activity = folderEditActivity;
        this.folder = sFolder;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        // The button index is not checked, so every dialog button wired to this listener deletes
        // the folder.
        SLocal.deletePlaylistFolder(this.folder);
        FolderEditActivity.getAdapter(this.activity).onItemDelete(this.position);
    }
}
