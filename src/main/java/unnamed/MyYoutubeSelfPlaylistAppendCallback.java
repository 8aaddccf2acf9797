package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.MyYoutubeFragment;

import java.util.List;

/**
 * Appends a further page of the imported YouTube playlists to the list.
 */
public class MyYoutubeSelfPlaylistAppendCallback implements IFetchCallback<List<SFolder>> {
    public final MyYoutubeFragment fragment;

    public MyYoutubeSelfPlaylistAppendCallback(MyYoutubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetch(List<SFolder> folders) {
        MyYoutubeFragment.setLoading(fragment, false);
        fragment.appendFolders(folders);
    }
}
