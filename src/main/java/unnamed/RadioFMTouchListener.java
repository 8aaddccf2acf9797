/*
 * Touch listener for a radio item that starts the item's scroll view scroller task when the finger
 * lifts (ACTION_UP). Every event returns false, so the touch still reaches the view's normal
 * handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter;

public class RadioFMTouchListener implements View.OnTouchListener {
    public final RadioFMRecyclerViewAdapter.RadioBoxViewHolder holder;
    public final RadioFMRecyclerViewAdapter adapter;

    public RadioFMTouchListener(RadioFMRecyclerViewAdapter.RadioBoxViewHolder holder, RadioFMRecyclerViewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            holder.scrollView.startScrollerTask();
        }
        return false;
    }
}
