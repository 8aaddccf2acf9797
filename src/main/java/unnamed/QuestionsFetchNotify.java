/*
 * When a fetch completes, closes the first questions screen's loading dialog and moves on to the
 * second questions screen, reusing the given intent so its existing extras carry over.
 */
package unnamed;

import android.content.Intent;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.loginquestions.QuestionsOneActivity;
import com.dalranix.audioplayer.view.loginquestions.QuestionsTwoActivity;

public class QuestionsFetchNotify implements IFetchNotify {
      public final QuestionsOneActivity activity;
      public final Intent intent;

      public QuestionsFetchNotify(QuestionsOneActivity activity, Intent intent) {
         this.activity = activity;
         this.intent = intent;
      }

      @Override
      public void onFetch() {
         activity.closeLoadingDialog();
         intent.setClass(this.activity, QuestionsTwoActivity.class);
         activity.startActivity(intent);
         // Finishing after starting removes the first screen, so back does not return to it.
         activity.finish();
      }
}
