package unnamed;

import android.net.Uri;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.SRefreshTokenResponseDTO;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.model.volley.GsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the user's Spotify refresh token to the token endpoint as a form, with the app's Basic
 * client authorization, to get a new access token.
 */
public class SpotifyTokenRequest extends GsonRequest<SRefreshTokenResponseDTO> {
    public final String form;

    public SpotifyTokenRequest(SpotifyTokenFetch owner, String url, Map<String, String> headers,
                               Class<SRefreshTokenResponseDTO> responseClass,
                               Response.Listener<SRefreshTokenResponseDTO> listener,
                               Response.ErrorListener errorListener) {
        super(Method.POST, url, headers == null ? new HashMap<>() : headers, null, responseClass, listener, errorListener);
        this.headers.put("Authorization", SSpotify.getRequestAuthorization(SpotifyTokenFetch.getContext(owner)));
        form = new Uri.Builder()
                .appendQueryParameter("grant_type", "refresh_token")
                .appendQueryParameter("refresh_token",
                        SpotifyTokenFetch.getOptions(owner).m_userEntity.getSpotifyRefreshToken())
                .build().getEncodedQuery();
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + PROTOCOL_CHARSET;
    }

    @Override
    public byte[] getBody() {
        try {
            return form.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
