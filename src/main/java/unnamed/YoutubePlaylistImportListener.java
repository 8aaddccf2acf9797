package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

/**
 * Error listener of the YouTube playlist import of the questionnaire; a failed import changes
 * nothing.
 */
public class YoutubePlaylistImportListener implements Response.ErrorListener {
    public final QuestionsActivity activity;

    public YoutubePlaylistImportListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
