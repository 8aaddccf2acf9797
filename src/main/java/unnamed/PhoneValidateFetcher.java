/*
 * Sends a phone-validation request for the user held in the given options. fetch builds a POST
 * request with Volley, serialising the user through SValidatePhoneSendRequestDTO and parsing the
 * reply as SValidatePhoneSendResponseDTO. A successful reply goes to a
 * PhoneValidateResponseListener that holds the caller's callback. Failures go to an
 * SAPIErrorHandler created once per fetcher with the app's request-failed message.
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
import com.dalranix.audioplayer.api.dto.caltazo.account.SValidatePhoneSendRequestDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SValidatePhoneSendResponseDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.Map;

public class PhoneValidateFetcher implements IFetchByKey<String, Void> {
    private Context context;
    private SAPIErrorHandler errorHandler;
    /**
     * Captured once at construction, so every later fetch sends this same user object.
     */
    private final SUserEntity user;

    public PhoneValidateFetcher(Context context, SCaltazoOptions options, Response.ErrorListener listener) {
        this.context = context;
        user = options.m_userEntity;
        // Built once in the constructor and shared by every request this fetcher sends.
        errorHandler = new SAPIErrorHandler(listener, context.getString(R.string.app_requestFailed));
    }

    @Override
    public void fetch(String datum, IFetchCallback<Void> callback) {
        Uri.Builder uriBuilder = Uri.parse("https://music.example:28080/account/auth/validate/phone/send").buildUpon();
        String url = uriBuilder.build().toString();

        // No extra headers are supplied with the request.
        Map<String, String> headers = new HashMap<>();
        GsonRequest request = new GsonRequest<>(
                Request.Method.POST, url, headers, new SValidatePhoneSendRequestDTO(user),
                SValidatePhoneSendResponseDTO.class,
                new PhoneValidateResponseListener(this, callback), errorHandler
        );

        // The request is added to the queue returned by Volley.getInstance and completes
        // asynchronously, so fetch returns before any callback runs.
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
