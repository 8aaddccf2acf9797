/*
 * Callback that chains a second step after a fetch finishes. It ignores the Void result and
 * fetches the self playlist for the fragment's platform, passing an empty string and a
 * SelfPlaylistFetchCallback built with this object.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.view.SingletonMusicSearch;
import com.dalranix.audioplayer.view.mymusic.MyKKBOXFragment;

public class KKBOXFetchCallback implements IFetchCallback<Void>{

    public final MyKKBOXFragment fragment;

    public KKBOXFetchCallback(MyKKBOXFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFetch(Void aVoid) {
        SingletonMusicSearch.Instance.getSelfPlaylist(MyKKBOXFragment.getPlatform(this.fragment)).fetch("", new SelfPlaylistFetchCallback(this));
    }
}
