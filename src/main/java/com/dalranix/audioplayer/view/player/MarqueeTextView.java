/*
 * Scrolls its text horizontally in an endless loop by moving the view's scroll position from a
 * background thread. Each frame the thread moves `offset` by speed/1000 of the screen width, posts
 * scrollTo to the UI thread and sleeps frameInterval ms. Once the text has scrolled fully past,
 * scrollRestart jumps it to the opposite edge. Text and screen widths are measured lazily in
 * onDraw and measured again after any text change, while startScroll and stopScroll tie the
 * thread's life to the constructors and window attach/detach.
 */
package com.dalranix.audioplayer.view.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;

/**
 * 跑馬燈效果的TextView
 */

public class MarqueeTextView extends TextView {
    public ScrollThread                 scrollThread = null;
    public MarqueeDirection             direction = MarqueeDirection.RIGHT;
    public boolean                      measured = false;
    public boolean                      scrolling = false;
    public float                        offset = 0.0f;
    public int                          screenWidth = 0;
    public int                          textWidth = 0;
    public int                          frameInterval = 15;
    public int                          speed = 2;


    /**
     * Loops until scrolling is turned off or another thread has replaced it as scrollThread, so a
     * stale thread exits on its next pass.
     */
    class ScrollThread extends Thread {
        public final void advanceOffset() {
            try {
                if(direction == MarqueeDirection.RIGHT) {
                    // Step per frame, e.g. speed 2 on a 1080 px screen moves 2.16 px every 15 ms,
                    // roughly 144 px per second.
                    offset = (float)(offset + ((double)speed * 0.001) * (double)screenWidth);
                }else{

                    offset = (float)(offset - ((double)speed * 0.001) * (double)screenWidth);
                }

                // The view itself is scrolled on the UI thread.
                post(() -> {
                    scrollTo((int)offset, 0);

                    // RIGHT ends once the text has moved fully off the left edge, LEFT once it has
                    // moved fully off the right edge.
                    if( (direction == MarqueeDirection.RIGHT && getScrollX() >= textWidth)||
                        (direction == MarqueeDirection.LEFT  && getScrollX() <= -getWidth())){
                        scrollRestart();
                    }
                });

                // An interrupt from stopScroll usually lands here; it is swallowed and the loop
                // condition ends the thread.
                Thread.sleep(frameInterval);

            }catch (InterruptedException ignore){}
        }

        @Override
        public void run() {
            while(scrolling && scrollThread == this)
                advanceOffset();
        }
    }

    private void getTextWidth(){
        Paint textPaint = getPaint();
        String text = getText().toString();
        textWidth = (int) textPaint.measureText(text);
    }

    public MarqueeTextView(Context context) {
        super(context);
        // No ellipsis, so the full text is drawn and can scroll into view.
        this.setEllipsize(null);
        // Attach calls startScroll again, but the null check keeps it to one thread.
        startScroll();

    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setEllipsize(null);
        startScroll();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(!measured)
        {
            try{
                // If this throws, screenWidth stays at its old value, and at 0 the offset never
                // moves.
                screenWidth = SUIDefine.getInstance().getDisplayMetrics().widthPixels;
            }catch (Exception ignore){}
            getTextWidth();
            measured = true;
        }

        super.onDraw(canvas);
    }

    @Override
    public void onTextChanged(CharSequence text, int start,
                                 int before, int after) {
        super.onTextChanged(text, start, before, after);
        // Forces a new width measure on the next draw and restarts from the unscrolled position.
        measured = false;
        offset = 0.0f;
    }

    public void scrollRestart(){
        if(direction == MarqueeDirection.RIGHT) {
            // RIGHT re-enters from the right edge and LEFT from just past the text's end.
            offset = -getWidth();
        }else {

            offset = textWidth;
        }
        scrollTo((int)offset, 0);
    }

    public void startScroll() {
        scrolling = true;

        if(scrollThread == null) {
            scrollThread = new ScrollThread();
            scrollThread.start();
        }
    }

    public void stopScroll() {
        scrolling = false;

        if(scrollThread != null) {
            scrollThread.interrupt();
            // Cleared so the next startScroll builds a new Thread, since a finished Thread cannot
            // be started again.
            scrollThread = null;
        }
    }

    public enum MarqueeDirection{
        LEFT,
        RIGHT
    }
}
