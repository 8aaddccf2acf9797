package com.dalranix.audioplayer.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import unnamed.ScrollStopRunnable;

/**
 * The dial: a horizontal scroll view that reports its scrolling and, after startScrollerTask,
 * when the scrolling has stopped. It can be locked while there is nothing to tune to.
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {
    public interface HorizontalScrollViewListener {
        void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollStopped();
    }

    public HorizontalScrollViewListener scrollViewListener;
    public int lastScrollX;
    public int scrollCheckDelay = 100;
    public Runnable scrollerTask = new ScrollStopRunnable(this);

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Accessors used by ScrollStopRunnable.
    public static int getLastScrollX(ObservableHorizontalScrollView view) {
        return view.lastScrollX;
    }

    public static void setLastScrollX(ObservableHorizontalScrollView view, int scrollX) {
        view.lastScrollX = scrollX;
    }

    public static HorizontalScrollViewListener getScrollViewListener(ObservableHorizontalScrollView view) {
        return view.scrollViewListener;
    }

    public static Runnable getScrollerTask(ObservableHorizontalScrollView view) {
        return view.scrollerTask;
    }

    public static int getScrollCheckDelay(ObservableHorizontalScrollView view) {
        return view.scrollCheckDelay;
    }

    public void setScrollViewListener(HorizontalScrollViewListener listener) {
        scrollViewListener = listener;
    }

    /**
     * A locked dial neither scrolls nor passes touches to its touch listener, so it never tunes.
     */
    public void setScrollingEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void startScrollerTask() {
        lastScrollX = getScrollX();
        postDelayed(scrollerTask, scrollCheckDelay);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isEnabled() && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isEnabled() && super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null)
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
    }
}
