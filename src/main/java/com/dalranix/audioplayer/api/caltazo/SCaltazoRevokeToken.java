/*
 * Revokes the signed-in user's account-service token with a single DELETE request and reports
 * completion through a fetch callback. The constructor wraps the caller's error listener together
 * with a localized request-failed message. The response and error listener objects receive this
 * instance and can read that handler back through the static getter.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLogoutResponseDTO;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.Map;

import unnamed.RevokeTokenErrorListener;
import unnamed.RevokeTokenResponseListener;

public class SCaltazoRevokeToken implements IFetch<Void> {

    public Context context;
    public SCaltazoOptions options;
    public SAPIErrorHandler errorHandler;

    public SCaltazoRevokeToken(Context context,
                              SCaltazoOptions options,
                              Response.ErrorListener externalErrorListener) {
        this.context = context;
        this.options = options;
        this.errorHandler = new SAPIErrorHandler(externalErrorListener,
                context.getString(R.string.app_requestFailed));
    }

    public static SAPIErrorHandler getErrorHandler(SCaltazoRevokeToken revokeToken) {
        return revokeToken.errorHandler;
    }

    @Override
    public void fetch(IFetchCallback<Void> cb) {
        // Without an account login there is no token to revoke, so the callback completes at once
        // with null and no request is sent.
        if (!SUserModel.isCaltazoLogin()) {
            // user did not login, just return
            cb.onFetch(null);
            return;
        }

        Uri caltazoUri = Uri.parse(ICaltazoAPIConstants.CALTAZO_HOST + "/auth/token");
        Uri.Builder uriBuilder = caltazoUri.buildUpon();

        Map<String, String> header = new HashMap<>();
        // The token comes from the user entity in the options passed at construction; with a null
        // body, this header is the only credential the DELETE carries.
        header.put("Authorization", "Bearer " + options.m_userEntity.getCaltazoToken());

        GsonRequest<SLogoutResponseDTO> request = new GsonRequest<>(
                Request.Method.DELETE,
                uriBuilder.build().toString(),
                header,
                null,
                SLogoutResponseDTO.class,
                new RevokeTokenResponseListener(this, cb),  // response
                new RevokeTokenErrorListener(this)  // error
        );

        // Enqueuing returns immediately; cb has been handed to the response listener, so
        // completion happens asynchronously, after this method returns.
        Volley.getInstance(context).getRequestQueue().add(request);
    }

}
