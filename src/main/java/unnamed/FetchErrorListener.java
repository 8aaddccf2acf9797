/*
 * Volley error listener for a backup fetch. On any failure it calls SBackup.notifySettingFinish(),
 * reports the error to Crashlytics wrapped in a RuntimeException, and then still calls onFetch(),
 * so the caller carries on as if the fetch had finished.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.backup.SBackup;
import com.dalranix.audioplayer.api.base.IFetchNotify;

public final class FetchErrorListener implements Response.ErrorListener {

    public final IFetchNotify fetchNotify;

    public FetchErrorListener(final IFetchNotify fetchNotify) {
        this.fetchNotify = fetchNotify;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SBackup.notifySettingFinish();
        Crashlytics.logException(new RuntimeException(error));
        fetchNotify.onFetch();
    }
}
