package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class RestoreSettingFetchErrorListener implements Response.ErrorListener {

    public final IFetchNotify notifier;

    public RestoreSettingFetchErrorListener(IFetchNotify notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        notifier.onFetch();
    }
}
