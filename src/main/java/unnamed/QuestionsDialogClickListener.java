/*
 * On a dialog button click, calls vLog with "E10-20-02" on GA's instance and dismisses the dialog.
 * It then requests recommendations for the QuestionsTwoActivity with an empty list.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.view.loginquestions.QuestionsTwoActivity;

import java.util.ArrayList;

public class QuestionsDialogClickListener implements DialogInterface.OnClickListener {

    public final QuestionsTwoActivity activity;

    public QuestionsDialogClickListener(QuestionsTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        GA.getInstance().vLog("E10-20-02");
        dialog.dismiss();
        // A new empty ArrayList is created and passed on each click.
        QuestionsTwoActivity.requestRecommendations(activity, new ArrayList<>());
    }
}
