/*
 * A Volley error listener that keeps the check-point service it is given and drops every error it
 * receives without acting on it.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.caltazo.SCheckPointService;

public class CheckPointErrorListener implements Response.ErrorListener {

    public final SCheckPointService checkPointService;

    public CheckPointErrorListener(SCheckPointService checkPointService) {
        this.checkPointService = checkPointService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }
}
