package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class FetchErrorListener2 implements Response.ErrorListener {

    public final IFetchNotify notifier;

    public FetchErrorListener2(IFetchNotify notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        notifier.onFetch();
    }
}
