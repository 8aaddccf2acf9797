/*
 * Sends updated user info to the Caltazo account service with an authenticated PUT. When SCaltazo
 * reports that a token refresh is needed, fetch first runs the refresh request and continues
 * through TokenRefreshedCallback. That callback gets this instance and the caller's callback and
 * can resume through dispatchRequestUserInfo. Otherwise fetch calls requestUserInfo directly. The
 * request body wraps the JSON string given at construction, and the user is fixed from options at
 * that time.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserInfoRequestDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserInfoResponseDTO;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.Map;

import unnamed.TokenRefreshedCallback;
import unnamed.UpdateUserInfoResponseListener;

public class SUpdateUserInfo implements IFetchByKey<SUserEntity, SUpdateUserInfoResponseDTO> {

    private static final String REQUEST_URL = "https://api.example:28080/account/auth/info";

    public SAPIErrorHandler errorHandler;
    public Context context;
    public final SUserEntity user;
    public String requestData;

    public SUpdateUserInfo(Context context, SCaltazoOptions options, String jsonData, Response.ErrorListener listener) {
        this.context = context;
        this.user = options.m_userEntity;
        this.requestData = jsonData;
        // Failures are reported with the app_requestFailed message.
        this.errorHandler = new SAPIErrorHandler(listener, this.context.getString(R.string.app_requestFailed));
    }

    public static void dispatchRequestUserInfo(SUpdateUserInfo info, IFetchCallback callback) {
        info.requestUserInfo(callback);
    }

    public static SUserEntity getUser(SUpdateUserInfo info) {
        return info.user;
    }

    public static String getRequestData(SUpdateUserInfo info) {
        return info.requestData;
    }

    @Override
    public void fetch(SUserEntity userEntity, final IFetchCallback<SUpdateUserInfoResponseDTO> callback) {
        if (SCaltazo.isRefreshTokenNeeded()) {
            SCaltazo.getRefreshToken(errorHandler).fetch(new TokenRefreshedCallback(this, callback));
        } else {
            requestUserInfo(callback);
        }
    }

    public final void requestUserInfo(final IFetchCallback<SUpdateUserInfoResponseDTO> callback) {
        Uri.Builder builder = Uri.parse(REQUEST_URL).buildUpon();
        Map<String, String> headers = new HashMap<>();
        // The token is read when the request is built, which happens after any refresh started by
        // fetch.
        headers.put("Authorization", "Bearer " + this.user.getCaltazoToken());
        GsonRequest<SUpdateUserInfoResponseDTO> request = new GsonRequest<>(
            Request.Method.PUT,
            builder.build().toString(),
            headers,
            new SUpdateUserInfoRequestDTO(requestData),
            SUpdateUserInfoResponseDTO.class,
            new UpdateUserInfoResponseListener(this, callback),
            errorHandler
        );
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
