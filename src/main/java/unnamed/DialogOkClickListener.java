package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.loginquestions.QuestionsBaseActivity;

/**
 * "OK" of the questionnaire's text dialog: closes it.
 */
public class DialogOkClickListener implements DialogInterface.OnClickListener {
    public final QuestionsBaseActivity activity;

    public DialogOkClickListener(QuestionsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
