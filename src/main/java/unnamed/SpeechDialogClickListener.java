package unnamed;

import android.view.View;

import com.dalranix.audioplayer.controller.obu.SpeechSearchActivity;

/**
 * Taps on the voice search dialog itself are taken here, so they do not reach the screen behind
 * it, which would cancel the search.
 */
public class SpeechDialogClickListener implements View.OnClickListener {
    public final SpeechSearchActivity activity;

    public SpeechDialogClickListener(SpeechSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
