/*
 * Volley success listener for the list update. It reports success through
 * SMylistsUpdate.reportUpdateList with the DTO's text, then signals completion to the callback
 * with a null result.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SMylistsDTO;
import com.dalranix.audioplayer.api.caltazo.SMylistsUpdate;

public class ReportResponseListener implements Response.Listener<String> {
  public final SMylistsUpdate update;
  public final SMylistsDTO dto;
  public final IFetchCallback callback;

  public ReportResponseListener(SMylistsUpdate update, SMylistsDTO dto, IFetchCallback callback) {

    this.update = update;
    this.dto = dto;
    this.callback = callback;
  }

  @Override public void onResponse(String response) {
    // The response body itself is not used, only the fact that the request succeeded.
    SMylistsUpdate.reportUpdateList(update, "Report Success",
        dto.toString(), "");
    callback.onFetch(null);
  }
}
