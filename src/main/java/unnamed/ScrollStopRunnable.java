/*
 * Polls a horizontal scroll view to detect when scrolling stops. If the scroll position is
 * unchanged since the last check, it notifies the scroll listener when one is set. Otherwise it
 * records the new position and reposts the view's scroller task after the check delay, so polling
 * repeats until the position holds still.
 */
package unnamed;

import com.dalranix.audioplayer.view.radio.ObservableHorizontalScrollView;

public class ScrollStopRunnable implements Runnable {
    public final ObservableHorizontalScrollView view;

    public ScrollStopRunnable(ObservableHorizontalScrollView view) {
        this.view = view;
    }

    @Override public void run() {
        int scrollX = view.getScrollX();

        if (ObservableHorizontalScrollView.getLastScrollX(view) - scrollX == 0) {
            if (ObservableHorizontalScrollView.getScrollViewListener(view) != null) {
                ObservableHorizontalScrollView.getScrollViewListener(view).onScrollStopped();
            }
        } else {
            ObservableHorizontalScrollView.setLastScrollX(view, view.getScrollX());
            view.postDelayed(ObservableHorizontalScrollView.getScrollerTask(view), ObservableHorizontalScrollView.getScrollCheckDelay(view));
        }
    }
}
