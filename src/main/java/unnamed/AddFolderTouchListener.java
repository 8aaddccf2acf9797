/*
 * Hides the soft keyboard of an add-folder fragment on any touch and then lets the touch continue
 * to the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.view.musicsetting.AddFolderFragment;

public class AddFolderTouchListener implements View.OnTouchListener {
    private final AddFolderFragment fragment;

    public AddFolderTouchListener(AddFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AddFolderFragment.invokeHideKeyboard(fragment);
        // Returning false leaves the event unconsumed, so taps and scrolling on the view still
        // work.
        return false;
    }
}
