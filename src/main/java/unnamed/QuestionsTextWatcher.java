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
    // On every edit, passes aniPage1In's current text to aniPage2In.setText, with "" as the first
    // argument.
    activity.aniPage2In.setText("", activity.aniPage1In.getText().toString());
  }

  @Override public void afterTextChanged(Editable s) {
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    //noop
  }
}
