/*
 * Stores the tokens from a Spotify token exchange on the user entity reached through the
 * exchanger's options. It then commits the user object and signals completion by calling the
 * callback with null.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.spotify.SExchangeTokenResponseDTO;
import com.dalranix.audioplayer.api.spotify.SSpotifyExchangeToken;
import com.dalranix.audioplayer.model.user.SUserModel;

public class SpotifyTokenListener implements Response.Listener<SExchangeTokenResponseDTO> {

    public final SSpotifyExchangeToken tokenExchanger;
    public final IFetchCallback callback;


    public SpotifyTokenListener(SSpotifyExchangeToken token, IFetchCallback callback) {
        this.tokenExchanger = token;
        this.callback = callback;
    }

    @Override
    public void onResponse(SExchangeTokenResponseDTO response) {
        // expires_in is treated as seconds and turned into an absolute time in milliseconds; for
        // example, 3600 gives the current time plus 3,600,000.
        SSpotifyExchangeToken.getOptions(tokenExchanger).m_userEntity.setSpotifyExpiredTime(System.currentTimeMillis() + 1000 * response.expires_in);
        SSpotifyExchangeToken.getOptions(tokenExchanger).m_userEntity.setSpotifyToken(response.access_token);
        SSpotifyExchangeToken.getOptions(tokenExchanger).m_userEntity.setSpotifyRefreshToken(response.refresh_token);
        SUserModel.commitUserObject();
        callback.onFetch(null);
    }
}
