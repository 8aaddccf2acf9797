/*
 * Click handler that logs an analytics event, toggles the dislike state of the dialog's music
 * entity, then refreshes the dialog's like display.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;

public class DislikeClickListener
  implements View.OnClickListener
{
  public final MusicSettingDialog dialog;

  public DislikeClickListener(MusicSettingDialog paramMusicSettingDialog)
  {
    this.dialog = paramMusicSettingDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    // The event code is the dialog's code with "-07-04" appended, tagged with the dialog's
    // platform.
    GA.getInstance().vLog(MusicSettingDialog.getGaCode(this.dialog) + "-07-04", MusicSettingDialog.getPlatformTag(this.dialog));
    SCaltazo.toggleDislikeMusic(MusicSettingDialog.getEntity(this.dialog));
    // Runs after the toggle so the display shows the new state.
    MusicSettingDialog.invokeRefreshLikeState(this.dialog);
  }
}
