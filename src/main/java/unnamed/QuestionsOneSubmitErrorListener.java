package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.view.loginquestions.QuestionsOneActivity;

public class QuestionsOneSubmitErrorListener implements Response.ErrorListener {
	
	public final QuestionsOneActivity activity;

	public QuestionsOneSubmitErrorListener(QuestionsOneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// On a failed request the age field and ready flag are restored and the dialog closed
		// before the error message shows.
		QuestionsOneActivity.getAgeEdit(activity).setEnabled(true);
		QuestionsOneActivity.setReady(activity, true);
        activity.closeLoadingDialog();
		Toast.makeText(activity, volleyError.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
