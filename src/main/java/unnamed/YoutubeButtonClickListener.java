package unnamed;

import android.view.View;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

/**
 * Page 4: signs in with Google; the result comes back under request code 4000.
 */
public class YoutubeButtonClickListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public YoutubeButtonClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GA.getInstance().vLog("E10-30-06-21");
        SUser.loginGoogle(activity, 4000);
    }
}
