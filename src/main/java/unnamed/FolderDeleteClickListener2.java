package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

import java.util.List;

public class FolderDeleteClickListener2 implements DialogInterface.OnClickListener {
    public final FolderEditFragment fragment;
    public final List folders;

    public FolderDeleteClickListener2(FolderEditFragment fragment, List folders) {
        this.fragment = fragment;
        this.folders = folders;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        FolderEditFragment.getRecyclerView(fragment).setVisibility(View.VISIBLE);
        FolderEditFragment.getAdapter(fragment).setVisibility(View.GONE);
        // The list is copied into a typed SFolder array. Every element must be an SFolder, or
        // toArray throws ArrayStoreException.
        SFolder[] sFolders = new SFolder[folders.size()];
        sFolders = (SFolder[]) folders.toArray(sFolders);
        // The folders are deleted before the confirm button and the fragment are told about the
        // deletion.
        SLocal.deletePlaylistFolder(sFolders);
        FolderEditFragment.getConfirmButton(fragment).onDeleteSelectedItems();
        FolderEditFragment.onFoldersDeleted(fragment);
    }
}
