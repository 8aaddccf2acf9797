/*
 * Submits a phone validation code to the account service as a JSON POST through the shared Volley
 * request queue. The constructor takes the user from the options and wraps the given error
 * listener in an SAPIErrorHandler with the request-failed message. fetch builds the request body
 * from that user and the key's code. A ValidateCodeResponseListener receives the parsed
 * SValidatePhoneCodeResponseDTO together with the caller's callback. The static accessors expose
 * an instance's user and context to other code.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.dto.caltazo.account.SValidatePhoneCodeRequestDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SValidatePhoneCodeResponseDTO;
import com.dalranix.audioplayer.api.entities.SValidateCodeEntity;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.Map;

public class ValidateCodeFetch implements IFetchByKey<SValidateCodeEntity, Void> {

    public Context context;

    public SUserEntity user;

    public SAPIErrorHandler errorHandler;

    public ValidateCodeFetch(Context context, SCaltazoOptions options, Response.ErrorListener onError) {
        this.context = context;
        // The user is read once here, so a later reassignment of options.m_userEntity is not seen
        // by fetch.
        this.user = options.m_userEntity;
        // The message string is resolved at construction with this context, so it uses the locale
        // current at that time.
        this.errorHandler = new SAPIErrorHandler(onError, context.getString(R.string.app_requestFailed));
    }

    public static SUserEntity accessUser(ValidateCodeFetch fetch) {
        return fetch.user;
    }

    public static Context accessContext(ValidateCodeFetch fetch) {
        return fetch.context;
    }

    @Override
    public void fetch(SValidateCodeEntity key, final IFetchCallback<Void> callback) {
        // Nothing is appended to the builder, so the request always goes to this fixed endpoint.
        Uri.Builder builder = Uri.parse("https://music.service.example:28080/account/auth/validate/phone/code").buildUpon();

        // An empty map is passed in the GsonRequest parameter position. The payload travels in the
        // request DTO.
        Map<String, String> pm = new HashMap<>();

        SValidatePhoneCodeRequestDTO request = new SValidatePhoneCodeRequestDTO(user, key.code);
        GsonRequest<SValidatePhoneCodeResponseDTO> signInRequest = new GsonRequest<>(
                Request.Method.POST,
                builder.build().toString(),
                pm,
                request,
                SValidatePhoneCodeResponseDTO.class,
                new ValidateCodeResponseListener(this, callback),
                errorHandler
        );

        // add returns at once. The outcome arrives later through the response listener or
        // errorHandler, not from this method.
        Volley.getInstance(context).getRequestQueue().add(signInRequest);
    }
}
