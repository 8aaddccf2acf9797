/*
 * Sends a Volley POST to a fixed "/me" URL to create a user from a CreateUserEntity, and hands the
 * String result back through the caller's IFetchCallback, wrapped in a UserCreateCallback.
 * Failures go to an SAPIErrorHandler built from the context, the optional error listener and the
 * app's request-failed message.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.model.entities.CreateUserEntity;
import com.dalranix.audioplayer.model.volley.Volley;

public class CreateUserFetcher implements IFetchByKey<CreateUserEntity, String> {
	public Context context;
	public SAPIErrorHandler errorHandler;
	
	
	public CreateUserFetcher(Context context, @Nullable Response.ErrorListener errorListener)
	{
		this.errorHandler = new SAPIErrorHandler(context, errorListener, context.getString(R.string.app_requestFailed));
		this.context = context;
	}
	@Override
	public void fetch(CreateUserEntity key, IFetchCallback<String> callback) {
		Uri.Builder builder = Uri.parse("http://203.0.113.10/me").buildUpon();

		CreateUserRequest request = new CreateUserRequest(this, Method.POST,
							builder.build().toString(),
							new UserCreateCallback(this, callback),
							this.errorHandler,
				key);
	    // Adding to the request queue does not wait for the response, so fetch returns at once and
	    // the callback is invoked later.
	    Volley.getInstance(this.context).getRequestQueue().add(request);
		
	}

}
