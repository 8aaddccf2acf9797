package unnamed;

import android.view.View;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.MyEditListFragment;

import java.util.List;

/**
 * Shows the fetched playlists in place of the old list; the no-data view shows while there are
 * none.
 */
public class MyEditListPlaylistFetchCallback implements IFetchCallback<List<SFolder>> {
    public final MyEditListFragment fragment;

    public MyEditListPlaylistFetchCallback(MyEditListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetch(List<SFolder> folders) {
        MyEditListFragment.getFolders(fragment).clear();
        MyEditListFragment.getFolders(fragment).addAll(folders);
        MyEditListFragment.getAdapter(fragment).notifyDataSetChanged();
        MyEditListFragment.getNoDataView(fragment).setVisibility(folders.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
