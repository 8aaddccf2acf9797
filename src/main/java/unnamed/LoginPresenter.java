package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.caltazo.ICaltazoAPIConstants;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLoginRequestDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLoginResponseDTO;
import com.dalranix.audioplayer.api.entities.SLoginResultEntity;
import com.dalranix.audioplayer.api.entities.SLoginUserEntity;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;

/**
 * Logs in with e-mail and phone. LoginResponseListener stores the tokens in the user and reports
 * how the login must be confirmed.
 */
public class LoginPresenter implements IFetchByKey<SLoginUserEntity, SLoginResultEntity> {
    public final Context context;
    public final SUserEntity user;
    public final SAPIErrorHandler errorHandler;

    public LoginPresenter(Context context, SCaltazoOptions options, Response.ErrorListener errorListener) {
        this.context = context;
        this.user = options.m_userEntity;
        this.errorHandler = new SAPIErrorHandler(errorListener, context.getString(R.string.app_requestFailed));
    }

    public static SUserEntity getUser(LoginPresenter presenter) {
        return presenter.user;
    }

    @Override
    public void fetch(SLoginUserEntity key, IFetchCallback<SLoginResultEntity> callback) {
        GsonRequest<SLoginResponseDTO> request = new GsonRequest<>(Request.Method.POST,
                ICaltazoAPIConstants.CALTAZO_HOST + "/auth/login",
                new HashMap<String, String>(),
                new SLoginRequestDTO(key),
                SLoginResponseDTO.class,
                new LoginResponseListener(this, key, callback),
                errorHandler);
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
