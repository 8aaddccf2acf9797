/*
 * After a refresh completes, fetches the fragment's playlist search with an empty search string
 * and hands the resulting folders to YoutubeFolderCallback.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.view.mymusic.MyYoutubeFragment;

/**
 * 刷新请求完成后的回调
 */
public class YoutubeFragmentRefresher implements IFetchCallback<Void> {
    public final MyYoutubeFragment fragment;

    public YoutubeFragmentRefresher(MyYoutubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetch(Void data) {
        MyYoutubeFragment.getPlaylistSearch(fragment).fetch("", new YoutubeFolderCallback(this));
    }
}
