package unnamed;

import android.view.View;

import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;

/**
 * Adds the dialog's track to My Music, or removes it when it is there already, then shows the new
 * state.
 */
public class MyMusicClickListener implements View.OnClickListener {
    public final MusicSettingDialog dialog;

    public MyMusicClickListener(MusicSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        STrack track = SAPI.generateTrack(MusicSettingDialog.getEntity(dialog));
        if (dialog.inMyMusic) {
            SLocal.removeFromAllMusicWithTip(track);
        } else {
            SLocal.addToAllMusicWithTip(track);
        }
        MusicSettingDialog.invokeRefreshMyMusic(dialog);
    }
}
