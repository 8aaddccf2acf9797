package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.caltazo.ICaltazoAPIConstants;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.volley.Volley;

/**
 * Adds the logged-in user's e-mail to the user's big-data profile (by uuid).
 */
public class UserUpdateOwner implements IFetchByKey<SUserEntity, String> {
    public final Context context;
    public final SAPIErrorHandler errorHandler;

    public UserUpdateOwner(Context context, Response.ErrorListener errorListener) {
        this.context = context;
        this.errorHandler = new SAPIErrorHandler(context, errorListener, context.getString(R.string.app_requestFailed));
    }

    @Override
    public void fetch(SUserEntity key, final IFetchCallback<String> callback) {
        UpdateUserDataRequest request = new UpdateUserDataRequest(this, Request.Method.PUT,
                ICaltazoAPIConstants.BIG_DATA_HOST_NEW + "/me",
                response -> callback.onFetch(response), errorHandler, key);
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
