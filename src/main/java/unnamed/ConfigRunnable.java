/*
 * Captures two flags and a string, and when run passes the first flag, then the second, then the
 * string to three calls on the instance enclosing the captured outer object, in that order.
 */
package unnamed;

import com.google.android.youtube.player.internal.p;

public final class ConfigRunnable implements Runnable {
    public final p.a outer;
    public final boolean muted;
    public final boolean paused;
    public final String reason;

    public ConfigRunnable(p.a outer, boolean muted, boolean paused, String reason) {
        this.outer = outer;
        this.muted = muted;
        this.paused = paused;
        this.reason = reason;
    }

    @Override // java.lang.Runnable
    public final void run() {
        p.a(this.outer.this$0, this.muted);
        p.b(this.outer.this$0, this.paused);
        this.outer.this$0.b(this.reason);
    }
}
