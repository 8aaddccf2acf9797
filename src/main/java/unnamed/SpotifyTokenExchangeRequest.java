package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.dto.spotify.SExchangeTokenResponseDTO;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.spotify.SSpotifyExchangeToken;
import com.dalranix.audioplayer.model.volley.GsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * POSTs an authorization code to the Spotify token endpoint as a form, with the app's Basic
 * client authorization, to get the user's access and refresh tokens.
 */
public class SpotifyTokenExchangeRequest extends GsonRequest<SExchangeTokenResponseDTO> {
    public final String form;

    public SpotifyTokenExchangeRequest(SSpotifyExchangeToken owner, String url, Map<String, String> headers,
                                       Class<SExchangeTokenResponseDTO> responseClass,
                                       Response.Listener<SExchangeTokenResponseDTO> listener,
                                       Response.ErrorListener errorListener, String code) {
        super(Method.POST, url, headers, null, responseClass, listener, errorListener);
        Context context = SSpotifyExchangeToken.getContext(owner);
        headers.put("Authorization", SSpotify.getRequestAuthorization(context));
        form = new Uri.Builder()
                .appendQueryParameter("grant_type", "authorization_code")
                .appendQueryParameter("code", code)
                .appendQueryParameter("redirect_uri", context.getString(R.string.apiSpotify_authRedirectUri))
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
