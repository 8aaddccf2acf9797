/*
 * Runnable that replays a batch of queued DefaultItemAnimator.b entries, passing the five fields
 * of each to the animator's a call in list order, then empties the batch and removes that list
 * from the animator's n.
 */
package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimationBatchRunnable implements Runnable {
    public final DefaultItemAnimator animator;
    public final ArrayList pending;

    public AnimationBatchRunnable(DefaultItemAnimator animator, ArrayList pending) {
        this.animator = animator;
        this.pending = pending;
    }

    public void run() {
        Iterator iterator = this.pending.iterator();
        while (iterator.hasNext()) {
            DefaultItemAnimator.b change = (DefaultItemAnimator.b) iterator.next();
            animator.a(change.a, change.b, change.c, change.d, change.e);
        }

        // The list is cleared first, so the object removed from n is already empty.
        this.pending.clear();
        animator.n.remove(pending);
    }
}
