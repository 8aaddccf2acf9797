/*
 * When run, returns the holder's view to no layer type, dropping any offscreen layer it was
 * drawing into.
 */
package unnamed;

import android.view.View;

public class LayerTypeResetRunnable implements Runnable {
    public final ProcessTarget.Holder holder;

    public LayerTypeResetRunnable(ProcessTarget.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
