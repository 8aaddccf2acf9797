package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.view.mymusic.FolderEditFragment;

/**
 * Saves the new name of a folder. A blank name, or the current one, changes nothing.
 */
public class RenameSaveFragmentListener implements DialogInterface.OnClickListener {
    public final FolderEditFragment fragment;
    public final EditText nameField;
    public final SFolder folder;
    public final int position;

    public RenameSaveFragmentListener(FolderEditFragment fragment, EditText nameField, SFolder folder, int position) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.folder = folder;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameField.getText().toString().trim();
        if (!name.equals("") && !name.equals(folder.folderEntity.getTitle())) {
            SLocal.renamePlaylist(folder, name);
            FolderEditFragment.getAdapter(fragment).onRename(folder, position);
        }
    }
}
