/*
 * Handles the search action of a music setting dialog: it dismisses the dialog, logs an event,
 * then searches by the entity's title through the dialog's callback, else the hosting context,
 * else a new search screen.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.search.SearchForBackActivity;

public class SearchClickListener implements View.OnClickListener {
	public final MusicSettingDialog dialog;

	public SearchClickListener(MusicSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		// The event code is the dialog's own code with "-07-06" appended, tagged with the dialog's
		// platform tag.
		com.dalranix.audioplayer.GA.getInstance().vLog(MusicSettingDialog.getGaCode(this.dialog) + "-07-06", MusicSettingDialog.getPlatformTag(this.dialog));
		if (MusicSettingDialog.getCallback(this.dialog) != null) {
			MusicSettingDialog.getCallback(this.dialog).onSearchMusic(MusicSettingDialog.getEntity(this.dialog).getTitle());
		} else {
			// With no callback, the dialog context is unwrapped to its base context and cast to
			// the callback type; a failed cast or a throwing search lands in the catch.
			try {
				((MusicSettingDialog.Callback)((ContextThemeWrapper)this.dialog.getContext()).getBaseContext()).onSearchMusic(MusicSettingDialog.getEntity(this.dialog).getTitle());
			} catch (Exception e) {
				// the hosting context cannot search, so open the search screen instead
				SearchForBackActivity.Parameter parameter = new SearchForBackActivity.Parameter();
				parameter.defaultKeyword = MusicSettingDialog.getEntity(this.dialog).getTitle();
				parameter.tabIndex = 1;
				SearchForBackActivity.startActivity(this.dialog.getContext(), parameter);
			}
		}
	}
}
