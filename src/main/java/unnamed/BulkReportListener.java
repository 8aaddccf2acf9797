/*
 * Volley success listener that, for each string response, writes one info entry to the
 * application's big-data logger built from the report type's tag name, the stored tag and the two
 * stored detail strings.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.recommend.SBulk;
import com.dalranix.audioplayer.api.caltazo.recommend.TBulkType;

public class BulkReportListener implements Response.Listener<String> {
  public final SBulk bulk;
  public final TBulkType type;
  public final String tag;
  public final String primaryDetail;
  public final String secondaryDetail;

  public BulkReportListener(SBulk bulk, TBulkType type, String tag, String primaryDetail, String secondaryDetail) {
    this.bulk = bulk;
    this.type = type;
    this.tag = tag;
    this.primaryDetail = primaryDetail;
    this.secondaryDetail = secondaryDetail;
  }

  @Override
  public void onResponse(final String res) {
    // The message is "Report " followed by the type's tag name, and primaryDetail is passed with "
    // ," appended.
    SApplication.getBigDataLogger().info("Report " + type.getTagName(), tag, primaryDetail + " ," , secondaryDetail);
  }
}
