/*
 * Receives one playlist of a multi-part recommended list and stores it in slot 3 of the shared
 * array. It then lets the owner check whether all sections have loaded.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

import java.util.concurrent.atomic.AtomicInteger;

public class PlaylistFetchCallback implements IFetchCallback<SCaltazoPlaylist>{

	public final RecommendedPlaylistList owner;
	public final SCaltazoPlaylist[] playlists;
	public final AtomicInteger counter;
	public final IFetchCallback callback;

	public PlaylistFetchCallback(RecommendedPlaylistList owner, 
			SCaltazoPlaylist[] playlists, AtomicInteger counter, IFetchCallback callback){
		this.owner = owner;
		this.playlists = playlists;
		this.counter = counter;
		this.callback = callback;
	}
	
	@Override
	public void onFetch(SCaltazoPlaylist playlist) {
		// Slot 3 is fixed for this callback, so the array needs at least four entries. The shared
		// counter and the final callback pass through unchanged.
		playlists[3] = playlist;
		RecommendedPlaylistList.onSectionLoaded(owner, counter, playlists, callback);
	}
	
}
