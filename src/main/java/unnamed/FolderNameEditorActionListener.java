/*
 * Editor-action handler for the folder name field: any action creates the folder, then hides the
 * soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dalranix.audioplayer.view.mymusic.MyEditListFragment;

public class FolderNameEditorActionListener implements TextView.OnEditorActionListener {

    public final MyEditListFragment fragment;


    public FolderNameEditorActionListener(MyEditListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // actionId and event are not checked, so every editor action creates a folder, including
        // one with a null event.
        MyEditListFragment.callCreateFolder(fragment);

        InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(MyEditListFragment.getFolderNameEdit(fragment).getWindowToken(), 0);

        // Returning false leaves the action unconsumed for the framework.
        return false;
    }
}
