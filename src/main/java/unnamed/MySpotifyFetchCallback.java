/*
 * After the preceding fetch finishes, fetches the self playlist for the fragment's platform with
 * an empty key, and passes the results to a SelfPlaylistCallback that wraps this callback.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.view.SingletonMusicSearch;
import com.dalranix.audioplayer.view.mymusic.MySpotifyFragment;

public class MySpotifyFetchCallback implements IFetchCallback<Void> {
	public final MySpotifyFragment fragment;
	public MySpotifyFetchCallback(MySpotifyFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onFetch(Void result) {
    	SingletonMusicSearch.Instance.getSelfPlaylist(MySpotifyFragment.getPlatform(fragment)).fetch("", new SelfPlaylistCallback(this));

	}

}
