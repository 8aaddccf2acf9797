package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

/**
 * The row menu of the folder edit list: 0 rename, 1 delete, 2 cancel.
 */
public class FolderMenuFragmentListener implements DialogInterface.OnClickListener {
    public final FolderEditFragment fragment;
    public final SFolder folder;
    public final int position;

    public FolderMenuFragmentListener(FolderEditFragment fragment, SFolder folder, int position) {
        this.fragment = fragment;
        this.folder = folder;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                GA.getInstance().vLog("E50-52-72");
                FolderEditFragment.showRenameDialog(fragment, folder, position);
                break;
            case 1:
                GA.getInstance().vLog("E50-52-73");
                FolderEditFragment.showDeleteDialog(fragment, folder, position);
                break;
            case 2:
                GA.getInstance().vLog("E50-52-79");
                break;
            default:
                break;
        }
    }
}
