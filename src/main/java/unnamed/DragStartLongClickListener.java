/*
 * Forwards long clicks to the DragStartHelper, whose result tells Android whether the click was
 * consumed.
 */
package unnamed;

import android.support.v13.view.DragStartHelper;
import android.view.View;

public class DragStartLongClickListener implements View.OnLongClickListener {
    public final DragStartHelper helper;

    public DragStartLongClickListener(DragStartHelper drHelper) {
        this.helper = drHelper;
    }

    @Override
    public boolean onLongClick(View view) {
        return helper.onLongClick(view);
    }

}
