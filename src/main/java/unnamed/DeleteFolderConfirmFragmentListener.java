package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

/**
 * Deletes the folder of one row, then takes the row out of the list.
 */
public class DeleteFolderConfirmFragmentListener implements DialogInterface.OnClickListener {
    public final FolderEditFragment fragment;
    public final SFolder folder;
    public final int position;

    public DeleteFolderConfirmFragmentListener(FolderEditFragment fragment, SFolder folder, int position) {
        this.fragment = fragment;
        this.folder = folder;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SLocal.deletePlaylistFolder(folder);
        FolderEditFragment.getAdapter(fragment).onItemDelete(position);
    }
}
