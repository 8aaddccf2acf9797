/*
 * Handles a failed Volley upload of bulk data by writing one info entry to the application's
 * big-data logger, tagged with the bulk type's tag name and the report id.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.recommend.SBulk;
import com.dalranix.audioplayer.api.caltazo.recommend.TBulkType;

public class BulkUploadErrorListener implements Response.ErrorListener {

    public final SBulk bulk;
    public final TBulkType type;
    public final String reportId;
    public final String rawData;


    public BulkUploadErrorListener(SBulk bulk, TBulkType type, String reportId, String rawData) {
        this.bulk = bulk;
        this.type = type;
        this.reportId = reportId;
        this.rawData = rawData;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The message is built as ", Upload rawData failed " followed by the raw data, so rawData
        // "abc" gives ", Upload rawData failed abc".
        SApplication.getBigDataLogger().info("Report " + type.getTagName(), reportId, "", ", Upload rawData failed " + this.rawData);
    }
}
