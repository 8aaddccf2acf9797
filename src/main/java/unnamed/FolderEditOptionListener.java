/*
 * Handles the option picked in a folder's edit menu by logging an analytics event and opening the
 * matching dialog for the stored folder and list position.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.FolderEditActivity;

public class FolderEditOptionListener implements android.content.DialogInterface.OnClickListener {
  public final FolderEditActivity activity;
  public final SFolder folder;
  public final int position;

  public FolderEditOptionListener(FolderEditActivity activity, SFolder folder, int position) {
    this.activity = activity;
    this.folder = folder;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Index 0 opens the rename dialog and 1 opens the delete dialog; index 2 logs its event only,
    // and any other index does nothing. The event is logged before the dialog is shown.
    switch (which) {
      case 0:
        GA.getInstance().vLog("E50-52-72");
        FolderEditActivity.showRenameDialog(this.activity, this.folder, this.position);
        break;
      case 1:
        GA.getInstance().vLog("E50-52-73");
        FolderEditActivity.showDeleteDialog(this.activity, this.folder, this.position);
        break;
      case 2:
        GA.getInstance().vLog("E50-52-79");
        break;
      default:
        break;
    }
  }
}
