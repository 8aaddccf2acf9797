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
 * Creates the user's big-data profile from the user's age, gender and uuid; the answer (the first
 * tracks, as JSON) goes to the callback.
 */
public class UserProfileFetcher implements IFetchByKey<SUserEntity, String> {
    public final Context context;
    public final SAPIErrorHandler errorHandler;

    public UserProfileFetcher(Context context, Response.ErrorListener errorListener) {
        this.context = context;
        this.errorHandler = new SAPIErrorHandler(context, errorListener, context.getString(R.string.app_requestFailed));
    }

    @Override
    public void fetch(SUserEntity key, IFetchCallback<String> callback) {
        CreateUserDataRequest request = new CreateUserDataRequest(this, Request.Method.POST,
                ICaltazoAPIConstants.BIG_DATA_HOST_NEW + "/me",
                new FetchResponseListener(this, callback), errorHandler, key);
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
