package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.view.editblemusiclist.MyMusicCoverListFragment;

/**
 * Lets a long press drag only a track row: a touch that starts on the header, the footer or the
 * empty view turns dragging off until the next touch.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final MyMusicCoverListFragment fragment;
    public final MyMusicCoverListFragment.TrackDragCallback dragCallback;

    public RecyclerTouchListener(MyMusicCoverListFragment fragment, MyMusicCoverListFragment.TrackDragCallback dragCallback) {
        this.fragment = fragment;
        this.dragCallback = dragCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
            int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
            dragCallback.setLongPressEnabled(position != RecyclerView.NO_POSITION
                    && MyMusicCoverListFragment.getAdapter(fragment).getItemViewType(position) == 2);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
