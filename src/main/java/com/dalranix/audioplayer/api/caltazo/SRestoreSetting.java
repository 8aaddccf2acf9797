/*
 * Fetches account settings for the logged-in Caltazo user. When the user is not logged in, fetch
 * sends nothing: it logs a "Caltazo not login" error and passes it to the error handler. Otherwise
 * it queues an authenticated GET on the shared Volley queue. RestoreSettingListener receives this
 * instance and the callback to handle the response, and errorHandler receives failures.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.dto.caltazo.account.SRestoreSettingResponseDTO;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.Map;

import unnamed.RestoreSettingListener;

public class SRestoreSetting implements IFetch<Void> {

    private static final String REQUEST_URL = "https://api.example:28080/account/setting";

    public SAPIErrorHandler errorHandler;
    public Context context;
    public SCaltazoOptions options;

    public SRestoreSetting(Context context, SCaltazoOptions options, Response.ErrorListener listener) {
        this.context = context;
        this.options = options;
        // Failures are reported with the app_requestFailed message.
        this.errorHandler = new SAPIErrorHandler(listener, this.context.getString(R.string.app_requestFailed));
    }

    /**
     * Static accessor exposing the context held by a given instance.
     */
    public static Context getContext(SRestoreSetting setting) {
        return setting.context;
    }

    @Override
    public void fetch(IFetchCallback<Void> callback) {
        if (!SUserModel.isCaltazoLogin()) {
            Crashlytics.logException(new VolleyError("Caltazo not login"));
            errorHandler.onErrorResponse(new VolleyError("Caltazo not login"));
            return;
        }
        Map<String, String> headers = new HashMap<>();
        // The bearer token comes from the user entity in options, not from SUserModel.
        headers.put("Authorization", "Bearer " + this.options.m_userEntity.getCaltazoToken());
        GsonRequest<SRestoreSettingResponseDTO> request = new GsonRequest<>(
            Request.Method.GET, REQUEST_URL, headers, null, SRestoreSettingResponseDTO.class,
            new RestoreSettingListener(SRestoreSetting.this, callback), errorHandler
        );
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
