/*
 * Success listener for a list-update request: once any response arrives, it logs a "Report
 * UPDATE_LIST" entry through the application's big-data logger with the report tag, the track ids
 * followed by " ,", and the extra value, ignoring the response body.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.SMylistsUpdate;

public class MylistsUpdateReportListener implements Response.Listener<String> {
    public final SMylistsUpdate update;
    public final String reportTag;
    public final String trackIds;
    public final String extra;

    public MylistsUpdateReportListener(SMylistsUpdate update, String reportTag, String trackIds, String extra) {
        this.update = update;
        this.reportTag = reportTag;
        this.trackIds = trackIds;
        this.extra = extra;
    }

    @Override
    public void onResponse(String response) {
        SApplication.getBigDataLogger().info("Report UPDATE_LIST", reportTag, trackIds + " ,", extra);
    }
}
