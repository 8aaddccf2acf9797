/*
 * Confirm handler for removing a track, reading all state from wrapper.dialog through
 * MusicSettingDialog's static accessors. A playlist item with id -20 is removed through SCaltazo
 * and any other item through SLocal. The matching pets-music entry is then deleted by the music
 * title, and recommendation feedback is sent for the music. Finally both dialogs are closed.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.util.PetsMusicStoreUtil;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;

public class MusicSettingDeleteListener implements DialogInterface.OnClickListener
{
    public final RemoveSongClickListener wrapper;

    public MusicSettingDeleteListener(RemoveSongClickListener wrapper)
    {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        GA.getInstance()
                .vLog(MusicSettingDialog.getGaCode(wrapper.dialog) + "-07-07",
                        MusicSettingDialog.getPlatformTag(wrapper.dialog));
        // A null playlist fails this test and falls to the else branch, so
        // SLocal.removeTrackFromPlaylist is called with null.
        if (MusicSettingDialog.getPlaylist(wrapper.dialog) != null
                && MusicSettingDialog.getPlaylist(wrapper.dialog).getId() == -20)
        {
            // A null source is replaced with an empty string before the call.
            SCaltazo.removeTrackFromRecomendList(MusicSettingDialog.getPlaylist(wrapper.dialog),
                    MusicSettingDialog.getSource(wrapper.dialog) == null ? "" : MusicSettingDialog.getSource(wrapper.dialog));
        }
        else
        {
            SLocal.removeTrackFromPlaylist(MusicSettingDialog.getPlaylist(wrapper.dialog));
        }
        // Both the playlist item and the owner context are required, since the delete needs the
        // context and the item's music title.
        if (MusicSettingDialog.getPlaylist(wrapper.dialog) != null
                && MusicSettingDialog.getOwnerContext(wrapper.dialog) != null)
        {
            PetsMusicStoreUtil
                    .getDefault()
                    .deletePetsMusic(MusicSettingDialog.getOwnerContext(wrapper.dialog),
                            MusicSettingDialog.getPlaylist(wrapper.dialog).getMusic().getTitle());
        }
        if (MusicSettingDialog.getPlaylist(wrapper.dialog) != null)
        {
            MusicSettingDialog.invokeSendRecomFeedback(wrapper.dialog,
                    MusicSettingDialog.getPlaylist(wrapper.dialog).getMusic());
        }
        // The confirmation dialog closes first, then the owning settings dialog.
        dialog.dismiss();
        wrapper.dialog.dismiss();
    }
}
