/*
 * Volley error listener that forwards each error to the fetcher's reportError, with its message
 * prefixed by "Error : ".
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorLogListener implements Response.ErrorListener {
    public final CaltazoRecomlistFetcher logger;

    public ErrorLogListener(CaltazoRecomlistFetcher logger) {
        this.logger = logger;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.logger.reportError( "Error : " + error.getMessage(), error);
    }
}
