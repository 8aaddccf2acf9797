/*
 * Forwards window insets delivered to a view into the held CollapsingToolbarLayout, so the layout
 * handles each inset change reported to that view.
 */
package unnamed;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class CollapsingInsetsListener implements OnApplyWindowInsetsListener {
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public CollapsingInsetsListener(CollapsingToolbarLayout collapsingToolbarLayout) {
    this.collapsingToolbarLayout = collapsingToolbarLayout;
  }

  @Override public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
    // The layout's own result is returned, so its handling decides which insets are reported back
    // to the dispatching view.
    return collapsingToolbarLayout.onWindowInsetChanged(windowInsetsCompat);
  }
}
