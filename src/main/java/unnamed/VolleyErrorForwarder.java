/*
 * Volley error listener that passes each error to the holder's current error listener, looked up
 * when the error arrives. The error is dropped when no listener is set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VolleyErrorForwarder implements Response.ErrorListener{

	public final ErrorListenerHolder owner;
	
	public VolleyErrorForwarder(ErrorListenerHolder owner){
		this.owner = owner;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		if(ErrorListenerHolder.getErrorListener(owner) != null){
			ErrorListenerHolder.getErrorListener(owner).onErrorResponse(error);
		}
	}

}
