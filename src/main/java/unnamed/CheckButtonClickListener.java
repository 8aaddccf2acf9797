/*
 * Dialog button listener that checks the captured compound button whenever the dialog button it is
 * attached to is clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;

public class CheckButtonClickListener implements DialogInterface.OnClickListener {
    public final CheckDialog owner;
    public final CompoundButton button;

    public CheckButtonClickListener(CheckDialog checkDialog, CompoundButton compoundButton) {
        this.owner = checkDialog;
        this.button = compoundButton;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so any dialog button using this listener checks the box.
        this.button.setChecked(true);
    }
}
