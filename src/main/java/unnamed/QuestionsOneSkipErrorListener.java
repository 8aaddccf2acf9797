package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.view.loginquestions.QuestionsOneActivity;

public class QuestionsOneSkipErrorListener implements Response.ErrorListener
{
    public final QuestionsOneActivity activity;

    public QuestionsOneSkipErrorListener(QuestionsOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        // Restores input, the ready flag and the loading dialog before showing the error.
        QuestionsOneActivity.getAgeEdit(this.activity).setEnabled(true);
        QuestionsOneActivity.setReady(this.activity, true);
        this.activity.closeLoadingDialog();

        // Toast
        int duration = Toast.LENGTH_SHORT;
        // The text comes straight from the Volley error message.
        Toast toast =
            Toast.makeText(this.activity, volleyError.getMessage(), duration);
        toast.show();

        return;
    }
}
