/*
 * Dialog click listener whose onClick does nothing for any button; it only holds the message
 * observer passed in.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.BaseActivity;

public class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {

  public final BaseActivity.MessageObserver dialogListener;

  public EmptyDialogClickListener(BaseActivity.MessageObserver dialogListener) {
    this.dialogListener = dialogListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) { }
}
