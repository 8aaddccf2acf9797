/*
 * Dialog button listener that only dismisses the dialog it was clicked in, whatever the which
 * value, and leaves the activity as it is.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.setting.YoutubeSettingActivity;

public class YoutubeDialogDismissListener implements DialogInterface.OnClickListener {
	
	public final YoutubeSettingActivity activity;

	public YoutubeDialogDismissListener(YoutubeSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
