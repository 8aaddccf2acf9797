/*
 * Callback that receives a prepared GsonRequest and adds it to the request queue of the app's
 * Volley singleton, obtained with the owner's context, so the request is sent as soon as the fetch
 * step supplies it.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

public class RequestQueueFetchCallback implements IFetchCallback<GsonRequest>{

    public final SpotifyProductStateFetch owner;

    public RequestQueueFetchCallback(SpotifyProductStateFetch owner){
        this.owner = owner;
    }

    @Override
    public void onFetch(GsonRequest userDataRequest) {
        Volley.getInstance(SpotifyProductStateFetch.getContext(owner)).getRequestQueue().add(userDataRequest);
    }
}
