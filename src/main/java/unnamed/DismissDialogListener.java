/*
 * Click listener for a login screen's dialog that dismisses the dialog whichever button id is
 * clicked; the held activity is not acted on.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.login.LoginForYoutubeToPhoenActivity;

public class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

  public final LoginForYoutubeToPhoenActivity activity;

  public DismissDialogListener(LoginForYoutubeToPhoenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.dismiss();
  }
}
