package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.spotify.SRefreshTokenResponseDTO;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

/**
 * Stores the refreshed Spotify access token and its expiry, then lets the waiting request go on.
 */
public class TokenSuccessListener implements Response.Listener<SRefreshTokenResponseDTO> {
    public final SpotifyTokenFetch fetch;
    public final IFetchCallback callback;

    public TokenSuccessListener(SpotifyTokenFetch fetch, IFetchCallback callback) {
        this.fetch = fetch;
        this.callback = callback;
    }

    @Override
    public void onResponse(SRefreshTokenResponseDTO response) {
        SUserEntity user = SpotifyTokenFetch.getOptions(fetch).m_userEntity;
        // expires_in is in seconds.
        user.setSpotifyExpiredTime(System.currentTimeMillis() + 1000L * response.expires_in);
        user.setSpotifyToken(response.access_token);
        SUserModel.commitUserObject();
        callback.onFetch(null);
    }
}
