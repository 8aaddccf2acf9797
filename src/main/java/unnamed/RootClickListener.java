package unnamed;

import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.controller.obu.SpeechSearchActivity;

/**
 * A tap outside the voice search dialog cancels the search: the car is told so and the screen
 * closes.
 */
public class RootClickListener implements View.OnClickListener {
    public final SpeechSearchActivity activity;

    public RootClickListener(SpeechSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpeechSearchHandler.getInstance(activity).notifySpeechRecognizefailed(
                activity.getString(R.string.speechRecognizeE_errorUserCanceled));
        activity.finishSearch();
    }
}
