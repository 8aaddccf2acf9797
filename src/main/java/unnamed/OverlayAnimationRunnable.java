/*
 * When run, calls into the given layout, then starts an upward translation animation and stores
 * the returned animator back on the layout.
 */
package unnamed;

import android.support.v7.widget.ActionBarOverlayLayout;

public class OverlayAnimationRunnable implements Runnable {
    public final ActionBarOverlayLayout layout;

    public OverlayAnimationRunnable(ActionBarOverlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        this.layout.b();
        ActionBarOverlayLayout layout = this.layout;
        // Translating by minus the height moves it up by exactly its height; for example, a 120 px
        // tall view goes to -120.
        layout.y = layout.e.animate().translationY(-this.layout.e.getHeight()).setListener(this.layout.z);
    }
}
