/*
 * Reacts to any editor action from a text field on the add-folder screen by logging an analytics
 * event and then asking the fragment to create the folder.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.view.musicsetting.AddFolderFragment;

public class AddFolderEditorActionListener implements TextView.OnEditorActionListener
{
    public final AddFolderFragment fragment;

    public AddFolderEditorActionListener(final AddFolderFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        GA.getInstance().vLog(AddFolderFragment.getGaCode(this.fragment) + "-07-11");
        AddFolderFragment.invokeCreateFolder(this.fragment);
        // False leaves the event unconsumed, so the default handling of the action still runs.
        return false;
    }
}
