package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.dto.google.SRefreshTokenResponseDTO;
import com.dalranix.audioplayer.api.google.SGoogleOptions;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.Volley;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Renews the Google access token with the refresh token (refresh_token grant), then lets the
 * waiting request go on.
 */
public class RefreshGoogleToken implements IFetch<Void> {
    public final Context context;
    public final SUserEntity user;
    public final SAPIErrorHandler errorHandler;

    public RefreshGoogleToken(Context context, SGoogleOptions options, Response.ErrorListener errorListener) {
        this.context = context;
        this.user = options.m_userEntity;
        this.errorHandler = new SAPIErrorHandler(errorListener, context.getString(R.string.app_requestFailed));
    }

    @Override
    public void fetch(final IFetchCallback<Void> callback) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.googleapis.com/oauth2/v4/token",
                response -> {
                    SRefreshTokenResponseDTO token = new Gson().fromJson(response, SRefreshTokenResponseDTO.class);
                    user.setGoogleToken(token.access_token);
                    user.setGoogleExpiredTime(System.currentTimeMillis() + 1000L * token.expires_in);
                    SUserModel.commitUserObject();
                    callback.onFetch(null);
                }, errorHandler) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("grant_type", "refresh_token");
                params.put("refresh_token", user.getGoogleRefreshToken());
                params.put("client_id", context.getString(R.string.google_clientId));
                return params;
            }
        };
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
