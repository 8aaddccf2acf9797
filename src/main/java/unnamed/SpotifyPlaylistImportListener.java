/*
 * Volley error listener bound to a QuestionsActivity; the activity is not touched when the request
 * fails.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

public class SpotifyPlaylistImportListener implements Response.ErrorListener {

    public final QuestionsActivity activity;


    public SpotifyPlaylistImportListener(QuestionsActivity activity) {
        this.activity = activity;
    }


    // Errors are ignored.
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
