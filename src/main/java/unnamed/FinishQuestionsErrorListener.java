/*
 * Volley error listener bound to a FinishQuestionsActivity; Volley calls onErrorResponse when the
 * request it was registered with fails.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.view.loginquestions.FinishQuestionsActivity;

public class FinishQuestionsErrorListener implements Response.ErrorListener {

    public final FinishQuestionsActivity activity;

    public FinishQuestionsErrorListener(final FinishQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
