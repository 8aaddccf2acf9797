/*
 * Wraps a view's WindowId so that two holders are equal when their views belong to the same
 * window.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowId;

@RequiresApi(18)
public class WindowIdHolder implements Api14Marker {
    public final WindowId windowId;

    public WindowIdHolder(@NonNull View view) {
        // Captured once at construction; getWindowId may return null for a detached view, and
        // equals and hashCode would then throw.
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object object) {
        // Equality and hashCode both come from the WindowId, so holders can act as hash keys per
        // window.
        if ((object instanceof WindowIdHolder) && ((WindowIdHolder) object).windowId.equals(this.windowId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
