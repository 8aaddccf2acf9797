package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.SMylistsCreate;

/**
 * The create-list report is stored; the big-data logger notes it.
 */
public class CreateListReportListener implements Response.Listener<String> {
    public final SMylistsCreate create;
    public final String reportTag;
    public final String url;
    public final String extra;

    public CreateListReportListener(SMylistsCreate create, String reportTag, String url, String extra) {
        this.create = create;
        this.reportTag = reportTag;
        this.url = url;
        this.extra = extra;
    }

    @Override
    public void onResponse(String response) {
        SApplication.getBigDataLogger().info("Report CREATE_LIST", reportTag, url + " ,", extra);
    }
}
