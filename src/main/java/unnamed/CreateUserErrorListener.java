/*
 * Handles a failed Volley request for a list-creation owner. It first reports the failure with the
 * stored detail and the error message. Then, if the owner still holds an error listener that
 * yields a target, it passes on a new VolleyError with a localized message and the original error
 * as its cause.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SMylistsCreate;

public class CreateUserErrorListener implements Response.ErrorListener {

    public final SMylistsCreate owner;
    public final String reportDetail;

    public CreateUserErrorListener(SMylistsCreate context, String detail) {
        owner = context;
        reportDetail = detail;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // The error is dereferenced here, so a null error throws before any listener is reached.
        SMylistsCreate.reportCreateList(owner, "Report Error", reportDetail, "," + error.getMessage());

        // Both the holder and the object returned by get() must be non-null before the localized
        // message is built and sent.
        if ((null != SMylistsCreate.getErrorListener(owner)) && (null != SMylistsCreate.getErrorListener(owner).get())) {
            String reportString = SMylistsCreate.getContext(owner).getString(R.string.apiCaltazoCreateUser_error);
            SMylistsCreate.getErrorListener(owner).get().onErrorResponse(new VolleyError(reportString, error));
        }
    }
}
