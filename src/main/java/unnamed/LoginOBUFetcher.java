package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.caltazo.ICaltazoAPIConstants;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLoginOBURequestDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLoginOBUResponseDTO;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;

/**
 * Logs the car (head unit) in to the user's account with the user's login token.
 */
public class LoginOBUFetcher implements IFetchByKey<SLoginOBURequestDTO, SLoginOBUResponseDTO> {
    public final Context context;
    public final SAPIErrorHandler errorHandler;

    public LoginOBUFetcher(Context context, Response.ErrorListener errorListener) {
        this.context = context;
        this.errorHandler = new SAPIErrorHandler(errorListener, context.getString(R.string.app_requestFailed));
    }

    @Override
    public void fetch(SLoginOBURequestDTO key, IFetchCallback<SLoginOBUResponseDTO> callback) {
        GsonRequest<SLoginOBUResponseDTO> request = new GsonRequest<>(Request.Method.POST,
                ICaltazoAPIConstants.CALTAZO_HOST + "/auth/obu",
                new HashMap<String, String>(),
                key,
                SLoginOBUResponseDTO.class,
                new LoginOBUResponseListener(this, callback),
                errorHandler);
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
