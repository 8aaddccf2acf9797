/*
 * Dialog click listener holding a BaseActivity; its onClick accepts any button index and performs
 * no action.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.BaseActivity;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public DialogClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
