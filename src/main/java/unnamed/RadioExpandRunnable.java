package unnamed;

import android.view.View;

/**
 * After the favourites row has closed, its edit button is hidden again.
 */
public class RadioExpandRunnable implements Runnable {
    public final RadioExpandListener listener;

    public RadioExpandRunnable(RadioExpandListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.editLayout.setVisibility(View.INVISIBLE);
    }
}
