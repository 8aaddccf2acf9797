/*
 * Spotify player operation callback that accepts both success and error results and takes no
 * action on either, while holding its renderer.
 */
package unnamed;

import com.spotify.sdk.android.player.Error;
import com.spotify.sdk.android.player.Player;

public class SpotifyOperationCallback implements Player.OperationCallback {

	public final SpotifyRenderer owner;
	
	public SpotifyOperationCallback(SpotifyRenderer playbackService) {
		this.owner = playbackService;
	}
	
	@Override
	public void onSuccess() {
	}

	@Override
	public void onError(Error error) {
	}
}
