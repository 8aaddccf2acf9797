package unnamed;

import android.view.View;

import com.dalranix.audioplayer.event.UiEvent;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the folder picker for the dialog's track. The screen closes its full player, which would
 * cover the picker.
 */
public class AddFolderClickListener implements View.OnClickListener {
    public final MusicSettingDialog dialog;

    public AddFolderClickListener(MusicSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dialog.showAddFolderFragment();
        EventBus.getDefault().post(new UiEvent(UiEvent.Type.SETTING_DIALOG_ADDMYMUSIC));
    }
}
