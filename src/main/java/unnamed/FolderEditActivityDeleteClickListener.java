package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.view.mymusic.FolderEditActivity;

import java.util.List;

public class FolderEditActivityDeleteClickListener implements DialogInterface.OnClickListener {
    public final FolderEditActivity activity;
    public final List folders;

    public FolderEditActivityDeleteClickListener(FolderEditActivity activity, List folders) {
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FolderEditActivity.getConfirmButton(activity).setVisibility(View.VISIBLE);
        FolderEditActivity.getDeleteButton(activity).setVisibility(View.GONE);
        SLocal.deletePlaylistFolder((SFolder[]) folders.toArray(new SFolder[folders.size()]));
        FolderEditActivity.getAdapter(activity).onDeleteSelectedItems();
        FolderEditActivity.loadFolders(activity);
    }
}
