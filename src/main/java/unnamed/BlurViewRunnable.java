/*
 * Runnable that passes a fixed boolean to blurView.b.a(...) when it runs, so that call can be
 * posted and run later, for example through a handler.
 */
package unnamed;

import eightbitlab.com.blurview.BlurView;

public class BlurViewRunnable implements Runnable {

    public final BlurView blurView;
    public final boolean enabled;

    public BlurViewRunnable(BlurView blurView, boolean enabled){
        this.blurView = blurView;
        this.enabled = enabled;
    }
    @Override
    public void run() {
        blurView.b.a(this.enabled);
    }
}
