package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

import java.util.List;

public class FolderEditFragmentDeleteClickListener implements DialogInterface.OnClickListener {
    public final FolderEditFragment fragment;
    public final List folders;

    public FolderEditFragmentDeleteClickListener(FolderEditFragment fragment, List folders) {
        this.fragment = fragment;
        this.folders = folders;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        FolderEditFragment.getConfirmButton(fragment).setVisibility(View.VISIBLE);
        FolderEditFragment.getDeleteButton(fragment).setVisibility(View.GONE);
        // The list is copied into a typed SFolder array. Every element must be an SFolder, or
        // toArray throws ArrayStoreException.
        SFolder[] sFolders = new SFolder[folders.size()];
        sFolders = (SFolder[]) folders.toArray(sFolders);
        // The folders are deleted before the selection is cleared and the list is loaded again.
        SLocal.deletePlaylistFolder(sFolders);
        FolderEditFragment.getAdapter(fragment).onDeleteSelectedItems();
        FolderEditFragment.loadFolders(fragment);
    }
}
