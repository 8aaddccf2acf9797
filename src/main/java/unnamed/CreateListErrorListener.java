/*
 * Volley error listener for a create-list upload. On failure it writes one info entry to the
 * big-data logger: the "Report CREATE_LIST" label, the stored log tag, an empty field and the raw
 * data that failed to upload.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.SMylistsCreate;

public class CreateListErrorListener implements Response.ErrorListener {
    public final SMylistsCreate playlistCreate;
    public final String logTag;
    public final String rawData;

    public CreateListErrorListener(SMylistsCreate playlistCreate, String logTag, String rawData) {
        this.playlistCreate = playlistCreate;
        this.logTag = logTag;
        this.rawData = rawData;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is not recorded. The entry carries only the tag and the payload, so a
        // failed request can be matched to what was sent.
        SApplication.getBigDataLogger().info("Report CREATE_LIST", this.logTag, "", ", Upload rawData failed " + rawData);
    }
}
