package unnamed;

import android.view.View;

import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;

/**
 * Likes the dialog's track, or takes the like back, then shows the new state.
 */
public class LikeClickListener implements View.OnClickListener {
    public final MusicSettingDialog dialog;

    public LikeClickListener(MusicSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SCaltazo.toggleLikeMusicWithTip(MusicSettingDialog.getEntity(dialog));
        MusicSettingDialog.invokeRefreshLikeState(dialog);
    }
}
