package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.caltazo.ICaltazoAPIConstants;
import com.dalranix.audioplayer.api.dto.caltazo.account.SRegisterRequestDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SRegisterResponseDTO;
import com.dalranix.audioplayer.api.entities.SRegisterResultEntity;
import com.dalranix.audioplayer.api.entities.SRegisterUserEntity;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;

/**
 * Registers an account; the result tells whether it was registered already.
 */
public class RegisterFetcher implements IFetchByKey<SRegisterUserEntity, SRegisterResultEntity> {
    public final Context context;
    public final SAPIErrorHandler errorHandler;

    public RegisterFetcher(Context context, Response.ErrorListener errorListener) {
        this.context = context;
        this.errorHandler = new SAPIErrorHandler(errorListener, context.getString(R.string.app_requestFailed));
    }

    @Override
    public void fetch(SRegisterUserEntity key, final IFetchCallback<SRegisterResultEntity> callback) {
        GsonRequest<SRegisterResponseDTO> request = new GsonRequest<>(Request.Method.POST,
                ICaltazoAPIConstants.CALTAZO_HOST + "/auth/register",
                new HashMap<String, String>(),
                new SRegisterRequestDTO(key),
                SRegisterResponseDTO.class,
                response -> callback.onFetch(new SRegisterResultEntity(response.isBeRegister)),
                errorHandler);
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
