/*
 * Search button handler in the music setting dialog. It closes the dialog, logs an analytics
 * event, then searches for the entity's artist through the first route that works. The routes are,
 * in order, the dialog's callback, the host context acting as a callback, and a search activity
 * opened on tab 1.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.search.SearchForBackActivity;

public class MusicSettingSearchClickListener implements View.OnClickListener {
    public final MusicSettingDialog dialog;

    public MusicSettingSearchClickListener(MusicSettingDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The event code is the dialog's GA code with "-07-05" appended, tagged with the dialog's
        // platform.
        GA.getInstance().vLog(MusicSettingDialog.getGaCode(this.dialog) + "-07-05", MusicSettingDialog.getPlatformTag(this.dialog));
        if (MusicSettingDialog.getCallback(this.dialog) != null) {
            MusicSettingDialog.getCallback(this.dialog).onSearchMusic(MusicSettingDialog.getEntity(this.dialog).getArtist());
        } else {
            try {
                // let the hosting context handle the search if it implements the callback
                ((MusicSettingDialog.Callback) ((ContextThemeWrapper) this.dialog.getContext()).getBaseContext()).onSearchMusic(MusicSettingDialog.getEntity(this.dialog).getArtist());
            } catch (Exception e) {
                // This branch is reached when the context is not a ContextThemeWrapper or its base
                // context is not a MusicSettingDialog.Callback, both throwing ClassCastException.
                // It is also reached when onSearchMusic itself throws.
                SearchForBackActivity.Parameter param = new SearchForBackActivity.Parameter();
                param.defaultKeyword = MusicSettingDialog.getEntity(this.dialog).getArtist();
                param.tabIndex = 1;
                SearchForBackActivity.startActivity(this.dialog.getContext(), param);
            }
        }
    }
}
