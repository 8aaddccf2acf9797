/*
 * Sends an authenticated PUT that changes the user's phone number and hands the parsed reply to a
 * fetch callback. fetch first asks SCaltazo whether a refresh token is needed. If so, it starts a
 * token fetch and passes this instance and the caller's callback to helper callbacks; otherwise it
 * calls sendPhoneUpdate at once. sendPhoneUpdate builds a bearer header from the user entity's
 * token, wraps the stored phone number in a request DTO and queues the request, with listeners
 * that also receive this instance.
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
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserPhoneRequestDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserPhoneResponseDTO;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.Map;

import unnamed.PhoneUpdateErrorListener;
import unnamed.PhoneUpdateFetchCallback;
import unnamed.RefreshTokenCallback;
import unnamed.UpdatePhoneResponseListener;

public class SUpdateUserPhone implements IFetchByKey<SUserEntity, SUpdateUserPhoneResponseDTO> {

    public Context context;
    public final SUserEntity userEntity;
    public String phoneNumber;
    public SAPIErrorHandler errorHandler;

    public SUpdateUserPhone(Context context, SCaltazoOptions options, String phoneNumber, Response.ErrorListener listener) {
        this.context = context;
        // Only the entity reference is kept here; its token is read in sendPhoneUpdate, so
        // whatever token the entity holds at send time is the one sent.
        this.userEntity = options.m_userEntity;
        this.phoneNumber = phoneNumber;
        this.errorHandler = new SAPIErrorHandler(listener, context.getString(R.string.app_requestFailed));
    }

    /**
     * These static accessors take the instance as an argument, letting code that holds one trigger
     * the send step or reach its context and error handler.
     */
    public static void requestPhoneUpdate(SUpdateUserPhone phone, IFetchCallback callback) {
        phone.sendPhoneUpdate(callback);
    }

    public static Context getContext(SUpdateUserPhone phone) {
        return phone.context;
    }

    public static SAPIErrorHandler getErrorHandler(SUpdateUserPhone phone) {
        return phone.errorHandler;
    }

    @Override
    public void fetch(SUserEntity key, IFetchCallback<SUpdateUserPhoneResponseDTO> callback) {

        //先确认token是否过期
        if(SCaltazo.isRefreshTokenNeeded()) {

            // sendPhoneUpdate is not called in this branch, so the update goes out only if the
            // callback given to the refresh fetch triggers it.
            SCaltazo.getRefreshToken( new RefreshTokenCallback(this)).fetch(new PhoneUpdateFetchCallback(this, callback));
        }
        else {

            sendPhoneUpdate(callback);
        }
    }


    public final void sendPhoneUpdate(IFetchCallback<SUpdateUserPhoneResponseDTO> callback) {


        Uri.Builder builder = Uri.parse("https://api.example:28080/account/auth/phone").buildUpon();

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + userEntity.getCaltazoToken());

        SUpdateUserPhoneRequestDTO requestDTO = new SUpdateUserPhoneRequestDTO(this.phoneNumber);
        // Both listeners receive this instance, and errorHandler is not passed directly, so
        // failures reach it only through PhoneUpdateErrorListener.
        GsonRequest<SUpdateUserPhoneResponseDTO> request = new GsonRequest<>(Request.Method.PUT, builder.build().toString(), headers, requestDTO, SUpdateUserPhoneResponseDTO.class, new UpdatePhoneResponseListener(this, callback), new PhoneUpdateErrorListener(this));

        // Access the RequestQueue through your singleton class.
        Volley.getInstance(context).getRequestQueue().add(request);
    }

}
