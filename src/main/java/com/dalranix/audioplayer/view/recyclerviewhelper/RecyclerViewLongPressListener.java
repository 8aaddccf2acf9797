/*
 * Touch listener that detects long presses on RecyclerView rows. Each intercepted event records
 * the child view under the finger and its layout position. The event then goes to a
 * GestureDetector driven by a RecyclerLongPressGestureListener that was given this instance, and
 * the static getters expose the recorded view, position and callback.
 */
package com.dalranix.audioplayer.view.recyclerviewhelper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import unnamed.RecyclerLongPressGestureListener;

public class RecyclerViewLongPressListener implements RecyclerView.OnItemTouchListener {
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemLongPress(View view, int position);
    }

    public OnRecyclerItemClickListener listener = null;
    public GestureDetector gestureDetector = null;
    public View childView = null;
    public int childPosition = -1;

    public RecyclerViewLongPressListener(Context context, final OnRecyclerItemClickListener listener) {
        this.listener = listener;

        RecyclerLongPressGestureListener gestureListener = new RecyclerLongPressGestureListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Recorded on every intercepted event, so the values describe the row under the latest
        // touch; childView is null when no row is there.
        childView = rv.findChildViewUnder(e.getX(), e.getY());
        childPosition = rv.getChildLayoutPosition(childView);

        // Returning true takes the rest of the gesture away from the children, which happens only
        // over a row and only when the detector consumes the event.
        return childView != null && gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public static View getChildView(RecyclerViewLongPressListener listener) {
        return listener.childView;
    }

    public static int getChildPosition(RecyclerViewLongPressListener listener) {
        return listener.childPosition;
    }

    public static OnRecyclerItemClickListener getListener(RecyclerViewLongPressListener listener) {
        return listener.listener;
    }
}
