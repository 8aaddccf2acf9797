package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.view.loginquestions.FinishQuestionsActivity;

public class FinishQuestionsYoutubeNoneErrorListener implements Response.ErrorListener {
    public final FinishQuestionsActivity activity;

    public FinishQuestionsYoutubeNoneErrorListener(FinishQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
