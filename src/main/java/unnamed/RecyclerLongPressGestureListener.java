/*
 * Forwards long presses from a gesture detector to the callback held by the given listener,
 * passing that listener's child view and child position.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dalranix.audioplayer.view.recyclerviewhelper.RecyclerViewLongPressListener;

public class RecyclerLongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
        public final RecyclerViewLongPressListener listener;

        public RecyclerLongPressGestureListener(RecyclerViewLongPressListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            super.onLongPress(event);
            // View and position are read from the listener at press time, so they reflect whatever
            // it recorded last.
            RecyclerViewLongPressListener.getListener(listener).onRecyclerItemLongPress(RecyclerViewLongPressListener.getChildView(listener),
                    RecyclerViewLongPressListener.getChildPosition(listener));
        }
   }
