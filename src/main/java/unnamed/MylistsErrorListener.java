/*
 * On a failed my-lists update, reports the DTO and error text through SMylistsUpdate, then passes
 * a localized error to the registered listener if one is still reachable.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SMylistsDTO;
import com.dalranix.audioplayer.api.caltazo.SMylistsUpdate;

public class MylistsErrorListener implements Response.ErrorListener {
    public final SMylistsDTO dto;
    public final SMylistsUpdate update;

    public MylistsErrorListener(SMylistsUpdate update, SMylistsDTO dto) {
        this.update = update;
        this.dto = dto;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error message is prefixed with a comma, so a null message is reported as ",null".
        SMylistsUpdate.reportUpdateList(this.update,
                "Report Error",
                dto.toString(),
                "," + error.getMessage());
        // Both the holder and its get() result are checked, so a missing or cleared listener is
        // skipped; the original error is kept as the cause.
        if (SMylistsUpdate.getErrorListener(this.update) != null && SMylistsUpdate.getErrorListener(this.update).get() != null) {
            String msg = SMylistsUpdate.getContext(this.update).getString(R.string.apiCaltazoCreateUser_error);
            ((Response.ErrorListener) SMylistsUpdate.getErrorListener(this.update).get()).onErrorResponse(new VolleyError(msg, error));
        }
    }
}
