package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.google.SAuthTokenResponseDTO;
import com.dalranix.audioplayer.api.google.ExchangeAccessToken;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.google.gson.Gson;

/**
 * Stores the Google tokens of the exchange (expires_in is in seconds) and hands the access token
 * to the exchange's callback.
 */
public class TokenResponseListener implements Response.Listener<String> {
    public final ExchangeAccessToken exchange;

    public TokenResponseListener(ExchangeAccessToken exchange) {
        this.exchange = exchange;
    }

    @Override
    public void onResponse(String response) {
        SAuthTokenResponseDTO token = new Gson().fromJson(response, SAuthTokenResponseDTO.class);
        SUserEntity user = SUserModel.getUser();
        user.setGoogleToken(token.access_token);
        user.setGoogleRefreshToken(token.refresh_token);
        user.setGoogleIdToken(token.id_token);
        user.setGoogleExpiredTime(System.currentTimeMillis() + 1000L * token.expires_in);
        SUserModel.commitUserObject();
        ExchangeAccessToken.getCallback(exchange).onSuccess(token.access_token);
    }
}
