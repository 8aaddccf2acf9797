/*
 * Dialog click listener that ignores every click and only keeps a reference to its owning
 * YoutubeButtonClickListener.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogButtonListener implements DialogInterface.OnClickListener {
    public final YoutubeButtonClickListener owner;

    public DialogButtonListener(YoutubeButtonClickListener youtubeButtonClickListener) {
        this.owner = youtubeButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The click needs no handling.
    }
}
