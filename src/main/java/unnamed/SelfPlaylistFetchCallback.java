package unnamed;

import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.MyKKBOXFragment;

import java.util.List;

/**
 * Shows the fetched playlists on the KKBOX tab, or its no-data view when there are none.
 */
public class SelfPlaylistFetchCallback implements IFetchCallback<List<SFolder>> {
    public final KKBOXFetchCallback owner;

    public SelfPlaylistFetchCallback(KKBOXFetchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFetch(List<SFolder> folders) {
        MyKKBOXFragment fragment = owner.fragment;
        // As on the YouTube tab: an empty list shows the no-data view and leaves the rows as they
        // were; otherwise the rows are replaced.
        if (folders.isEmpty()) {
            MyKKBOXFragment.getRootView(fragment).findViewById(R.id.line2).setVisibility(View.GONE);
            MyKKBOXFragment.getNoDataView(fragment).setVisibility(View.VISIBLE);
        } else {
            MyKKBOXFragment.getRootView(fragment).findViewById(R.id.line2).setVisibility(View.VISIBLE);
            MyKKBOXFragment.getNoDataView(fragment).setVisibility(View.GONE);
            MyKKBOXFragment.getFolders(fragment).clear();
            MyKKBOXFragment.getFolders(fragment).addAll(folders);
            MyKKBOXFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
