package unnamed;

import android.content.Intent;
import android.view.View;

import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;
import com.dalranix.audioplayer.view.main.MainActivity;

/**
 * Page 4: the questionnaire is done; the main screen opens in its place.
 */
public class StartButtonClickListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public StartButtonClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
