/*
 * Click listener that, on every click of its view, calls TextInputLayout.a on the held layout with
 * false.
 */
package unnamed;

import android.support.design.widget.TextInputLayout;
import android.view.View;

public class TextInputToggleListener implements View.OnClickListener {

  public final TextInputLayout layout;

  public TextInputToggleListener(TextInputLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    TextInputLayout.a(this.layout, false);
  }
}
