/*
 * On a successful string response, first records a "Report Success" entry through SBulk.report
 * with the key and the bulk's type. It then passes the raw response to the fetch callback.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.recommend.SBulk;

public class ReportSuccessListener implements Response.Listener<String> {

    public final SBulk bulk;
    public final String key;
    public final IFetchCallback callback;

    public ReportSuccessListener(SBulk bulk, String key, IFetchCallback callback) {
        this.bulk = bulk;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        bulk.report("Report Success", key, bulk.type, "");

        callback.onFetch(response);
    }
}
