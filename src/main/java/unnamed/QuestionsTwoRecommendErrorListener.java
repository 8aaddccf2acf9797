package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.view.loginquestions.QuestionsTwoActivity;

public class QuestionsTwoRecommendErrorListener
  implements Response.ErrorListener
{
  public final QuestionsTwoActivity activity;

  public QuestionsTwoRecommendErrorListener(QuestionsTwoActivity paramQuestionsTwoActivity)
  {
    this.activity = paramQuestionsTwoActivity;
  }

  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    // Hides the loading dialog before showing the error message. A toast duration of 0 is
    // Toast.LENGTH_SHORT.
    this.activity.closeLoadingDialog();
    Toast.makeText(this.activity, paramVolleyError.getMessage(), 0).show();
  }
}
