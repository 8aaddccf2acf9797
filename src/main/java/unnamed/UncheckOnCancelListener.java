/*
 * Unchecks the given compound button when the dialog button is clicked, whichever button was
 * pressed. The stored dialog is not consulted.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;

public class UncheckOnCancelListener implements DialogInterface.OnClickListener {
  public final CheckDialog dialog;
  public final CompoundButton compoundButton;

  public UncheckOnCancelListener(CheckDialog dialog, CompoundButton compoundButton) {
    this.dialog = dialog;
    this.compoundButton = compoundButton;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    compoundButton.setChecked(false);
  }
}
