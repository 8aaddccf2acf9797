/*
 * Dismisses the dialog when any of its buttons is clicked; the which index plays no part.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.loginquestions.QuestionsTwoActivity;

public class QuestionsDismissListener implements DialogInterface.OnClickListener {

    public final QuestionsTwoActivity activity;


    public QuestionsDismissListener(QuestionsTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
