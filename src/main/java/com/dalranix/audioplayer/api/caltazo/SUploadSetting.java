/*
 * Uploads the user's settings as an authenticated PUT and reports success to a fetch callback
 * through UploadSettingListener. fetch refuses to send when SUserModel reports no login; it turns
 * that case into an error that is logged and passed to the error handler. Otherwise it reads the
 * current SettingEntity from SCaltazo, copies four flags into the request DTO and queues the
 * request. No token refresh is attempted before sending.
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
import com.dalranix.audioplayer.api.dto.caltazo.account.SUploadSettingRequestDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUploadSettingResponseDTO;
import com.dalranix.audioplayer.model.entities.SettingEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.Map;

import unnamed.UploadSettingListener;

public class SUploadSetting implements IFetch<Void> {
    public Context context;
    public SCaltazoOptions options;
    public SAPIErrorHandler errorHandler;

    public SUploadSetting(Context context, SCaltazoOptions options, Response.ErrorListener listener) {
        this.context = context;
        this.options = options;
        this.errorHandler = new SAPIErrorHandler(listener, context.getString(R.string.app_requestFailed));
    }

    @Override
    public void fetch(IFetchCallback<Void> callback) {

        if(!SUserModel.isCaltazoLogin())
        {
            // Not being logged in goes down the same error path as a failed request, so the
            // caller's listener sees one kind of failure, and the return keeps any request from
            // being built.
            VolleyError volleyError = new VolleyError("Caltazo not login");
            Crashlytics.logException(volleyError);
            errorHandler.onErrorResponse(volleyError);
            return;
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + options.m_userEntity.getCaltazoToken());

        SettingEntity settingEntity = SCaltazo.getSetting();

        // The argument order must follow the DTO constructor: all, my, recent, then auto-backup.
        // Swapping two of these booleans would still compile but would send the wrong flags.
        SUploadSettingRequestDTO requestDTO = new SUploadSettingRequestDTO(settingEntity.isAll(), settingEntity.isMy(), settingEntity.isRecent(),settingEntity.isM_UserAutoBackup());
        // Success is wrapped in UploadSettingListener, while failures go straight to errorHandler.
        GsonRequest<SUploadSettingResponseDTO> request = new GsonRequest<>(Request.Method.PUT, "https://api.example:28080/account/setting", headers, requestDTO, SUploadSettingResponseDTO.class, new UploadSettingListener(this, callback), errorHandler);

        // Access the RequestQueue through your singleton class.
        Volley.getInstance(context).getRequestQueue().add(request);
    }

}
