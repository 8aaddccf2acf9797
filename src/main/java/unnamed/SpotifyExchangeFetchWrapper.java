package unnamed;

import android.app.Activity;

import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.SSpotify;

/**
 * Once the Spotify code is exchanged for tokens, reads the account's product, name and mail, then
 * closes the login with RESULT_OK.
 */
public class SpotifyExchangeFetchWrapper implements IFetchCallback<Void> {
    public final SUser.SSpotifyLoginActivity activity;

    public SpotifyExchangeFetchWrapper(SUser.SSpotifyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetch(Void result) {
        SSpotify.getProductState(new SpotifyLoginErrorListener(activity)).fetch(state -> {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        });
    }
}
