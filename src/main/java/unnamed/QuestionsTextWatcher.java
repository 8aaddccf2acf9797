package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

public class QuestionsTextWatcher implements TextWatcher {
  public final QuestionsActivity activity;

  public QuestionsTextWatcher(QuestionsActivity activity) {
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // On every edit, the typed age replaces the empty text of the age page's text layer, through
    // the TextDelegate of aniPage2Out.
    QuestionsActivity.getTextDelegate(activity).setText("", QuestionsActivity.getEditAge(activity).getText().toString());
  }

  @Override public void afterTextChanged(Editable s) {
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    //noop
  }
}
