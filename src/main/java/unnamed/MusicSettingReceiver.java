/*
 * Broadcast receiver that refreshes a MusicSettingDialog: the like-change action refreshes its
 * like state, and the my-music action refreshes its music list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;

public class MusicSettingReceiver extends BroadcastReceiver {
    public final MusicSettingDialog dialog;
    public MusicSettingReceiver(MusicSettingDialog musicSettingDialog) {
        this.dialog = musicSettingDialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the literal keeps a null action from throwing; the two checks are
        // independent.
        if ("ACTION_DATA_CHANGE_LIKE".equals(intent.getAction())) {
            MusicSettingDialog.invokeRefreshLikeState(this.dialog);
        }
        if ("DATA_CHANGE_MY_MUSIC".equals(intent.getAction())) {
            MusicSettingDialog.invokeRefreshMyMusic(this.dialog);
        }
    }
}
