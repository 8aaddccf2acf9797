package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.caltazo.ICaltazoAPIConstants;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.api.dto.caltazo.account.SGoogleLoginRequestDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SGoogleLoginResponseDTO;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;

/**
 * Logs in to the account with the user's Google access token. GoogleLoginListener reports NONE
 * (logged in) or PHONE (a phone must be verified first).
 */
public class GoogleLoginFetcher implements IFetch<TValidateType> {
    public final Context context;
    public final SUserEntity user;
    public final SAPIErrorHandler errorHandler;

    public GoogleLoginFetcher(Context context, SCaltazoOptions options, Response.ErrorListener errorListener) {
        this.context = context;
        this.user = options.m_userEntity;
        this.errorHandler = new SAPIErrorHandler(errorListener, context.getString(R.string.app_requestFailed));
    }

    public static SUserEntity getUser(GoogleLoginFetcher fetcher) {
        return fetcher.user;
    }

    public static Context getContext(GoogleLoginFetcher fetcher) {
        return fetcher.context;
    }

    @Override
    public void fetch(IFetchCallback<TValidateType> callback) {
        GsonRequest<SGoogleLoginResponseDTO> request = new GsonRequest<>(Request.Method.POST,
                ICaltazoAPIConstants.CALTAZO_HOST + "/auth/google",
                new HashMap<String, String>(),
                new SGoogleLoginRequestDTO(user.getGoogleToken()),
                SGoogleLoginResponseDTO.class,
                new GoogleLoginListener(this, callback),
                errorHandler);
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
