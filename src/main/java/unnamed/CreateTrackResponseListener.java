package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SMylistsCreate;

/**
 * The list is created: the success is reported with the sent list, and the answer goes to the
 * callback.
 */
public class CreateTrackResponseListener implements Response.Listener<String> {
    public final SMylistsCreate create;
    public final String body;
    public final IFetchCallback<String> callback;

    public CreateTrackResponseListener(SMylistsCreate create, String body, IFetchCallback<String> callback) {
        this.create = create;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        SMylistsCreate.reportCreateList(create, "Report Success", body, "");
        callback.onFetch(response);
    }
}
