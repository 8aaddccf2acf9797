package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserFragment;

public class FolderBrowserFragmentAutoScrollReceiver extends BroadcastReceiver {
    public final FolderBrowserFragment fragment;

    public FolderBrowserFragmentAutoScrollReceiver(FolderBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the auto-scroll action is handled. The source ID extra is passed as is, and may be
        // null if absent.
        if (intent.getAction().equals("ACTION_AUTO_SCROLL")) {
            String curlySlug = intent.getStringExtra("ARG_SOURCE_ID");
            fragment.autoScrollToPosition(curlySlug);
        }
    }
}
