/*
 * Checks the age typed on a question screen when the keyboard's editor action fires, and moves to
 * the next page only for ages 20 through 117. When the check fails, a message is shown and the
 * soft keyboard stays visible. When it passes, the next button is hidden, the page-two exit
 * animation plays, and the page-three entry animation becomes visible and plays.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

public class AgeInputListener implements TextView.OnEditorActionListener {
    public final QuestionsActivity activity;
    public final Button nextButton;

    public AgeInputListener(QuestionsActivity activity, Button button) {
        this.activity = activity;
        this.nextButton = button;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        String edits = QuestionsActivity.getEditAge(this.activity).getText().toString();
        // An empty field is rejected before parsing, so Integer.parseInt never receives an empty
        // string.
        if (edits.length() == 0) {
            QuestionsActivity.showToast(this.activity, this.activity.getString(R.string.age_err));
            this.activity.getWindow().setSoftInputMode(WindowManager
                    .LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return true;
        }
        int age = Integer.parseInt(edits);
        // Accepted bounds are inclusive: 19 shows the lower tip, 20 and 117 pass, and 118 shows
        // the notice. Returning true marks the action as consumed.
        if (age < 20) {
            QuestionsActivity.showMessage(this.activity, this.activity.getString(R.string.questionOne_tipLowerThen20));
            this.activity.getWindow().setSoftInputMode(WindowManager
                    .LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return true;
        }
        if (age > 117) {
            QuestionsActivity.showNotice(this.activity, this.activity.getString(R.string.questionOne_tipGratterThen117));
            this.activity.getWindow().setSoftInputMode(WindowManager
                    .LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return true;
        }

        this.nextButton.setVisibility(View.INVISIBLE);
        QuestionsActivity.getAniPage2Out(this.activity).setMaxProgress(1);
        QuestionsActivity.getAniPage2Out(this.activity).playAnimation();

        QuestionsActivity.getAniPage3In(this.activity).setVisibility(View.VISIBLE);
        QuestionsActivity.getAniPage3In(this.activity).playAnimation();

        // Returning false after the animations start leaves the editor action to the default
        // handling.
        return false;
    }
}
