/*
 * Dialog button listener that renames a playlist to the text typed in an EditText and then tells
 * the activity's adapter the folder and row that changed.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.view.mymusic.FolderEditActivity;

public class PlaylistRenameListener implements DialogInterface.OnClickListener {
    public final FolderEditActivity activity;
    public final EditText nameField;
    public final SFolder folder;
    public final int position;

    public PlaylistRenameListener(FolderEditActivity activity, EditText nameField, SFolder folder, int position) {
        this.activity = activity;
        this.nameField = nameField;
        this.folder = folder;
        this.position = position;
    }

    // Renames the playlist when the entered name is non-blank and differs from the current title
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is trimmed before both checks, so " Mix " typed for a playlist titled Mix is
        // treated as unchanged.
        if (!nameField.getText().toString().trim().equals("") && !nameField.getText().toString().trim().equals(folder.folderEntity.getTitle())) {
            SLocal.renamePlaylist(folder, nameField.getText().toString().trim());
            // The adapter is told only after SLocal.renamePlaylist returns, using the position
            // captured when the listener was made.
            FolderEditActivity.getAdapter(activity).onRename(folder, position);
        }
    }
}
