/*
 * Scroll listener for a NestedScrollView: on every scroll change it ignores the offsets and passes
 * the scroll view plus the top and bottom views given at construction to the static
 * AlertController.a call.
 */
package unnamed;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertController;
import android.view.View;

public class AlertScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final AlertController controller;
    public final View topView;
    public final View bottomView;

    public AlertScrollListener(AlertController controller, View topView, View bottomView) {
        this.controller = controller;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    public void onScrollChange(NestedScrollView nsv, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AlertController.a(nsv, this.topView, this.bottomView);
    }
}
