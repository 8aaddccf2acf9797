/*
 * Shows a confirmation dialog for removing the song open in the music setting dialog, naming its
 * title in the message. Both the cancel and the confirm listeners get this listener, so they can
 * reach the setting dialog through its field.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;

public class RemoveSongClickListener implements View.OnClickListener {
    public final MusicSettingDialog dialog;

    public RemoveSongClickListener(MusicSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getContext());
        // Up to the local declaration below, dialog still means the MusicSettingDialog field.
        builder.setMessage(dialog.getContext().getString(R.string.dialogRemove_removeSingle, MusicSettingDialog.getEntity(dialog).getTitle()));
        builder.setNegativeButton(R.string.app_cancel, new RemoveSongCancelDismissDialogListener(this));
        builder.setPositiveButton(R.string.dialogRemove_removeConfirm, new MusicSettingDeleteListener(this));
        // This local variable shadows the field only from here on, so the earlier lines read the
        // setting dialog.
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
