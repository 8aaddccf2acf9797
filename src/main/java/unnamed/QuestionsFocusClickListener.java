/*
 * Click handler that gives the questions screen's age field focus and then asks the input method
 * manager to show the soft keyboard for it; the focus comes first because showSoftInput acts on
 * the focused view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

public class QuestionsFocusClickListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public QuestionsFocusClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuestionsActivity.getEditAge(activity).requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(QuestionsActivity.getEditAge(activity), InputMethodManager.SHOW_IMPLICIT);
    }
}
