package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

/**
 * Confirm of page 3: sends the age, gender and chosen genres (SUserModel.firstQuestion), which
 * creates the user's profile; QuestionsFinishNotify then moves on to page 4. On an error the
 * buttons come back so the answers can be sent again.
 */
public class GenreButtonClickListener implements View.OnClickListener, Response.ErrorListener {
    public final QuestionsActivity activity;
    public final Button[] buttons;

    public GenreButtonClickListener(QuestionsActivity activity, Button... buttons) {
        this.activity = activity;
        this.buttons = buttons;
    }

    @Override
    public void onClick(View v) {
        int age;
        try {
            age = Integer.parseInt(QuestionsActivity.getEditAge(activity).getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        setButtonsVisibility(View.INVISIBLE);
        activity.showLoadingDialog();
        SUserModel.firstQuestion(age, QuestionsActivity.getGender(activity),
                QuestionsActivity.collectSelectedGenreIds(activity).toArray(new Integer[0]),
                new QuestionsFinishNotify(this), this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        setButtonsVisibility(View.VISIBLE);
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public final void setButtonsVisibility(int visibility) {
        for (Button button : buttons) {
            button.setVisibility(visibility);
        }
    }
}
