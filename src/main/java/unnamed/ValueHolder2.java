package unnamed;

import com.google.android.gms.internal.measurement.zzp;

/**
 * A class to keep zzp with their fallback value in the same object. The fallback value may be null.
 */
public final class ValueHolder2 {
    public ValueHolder<zzp> source;
    public zzp fallback;

    public ValueHolder2(ValueHolder<zzp> source, zzp fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    /**
     * Sum of zzza() over the source value and the fallback; a null fallback adds 0, e.g. 5 plus
     * none gives 5.
     */
    public final int getSize() {
        return source.getValue().zzza() + (fallback == null ? 0 : fallback.zzza());
    }

    public final ValueHolder<zzp> getSource() {
        return this.source;
    }

    public final zzp getFallback() {
        return this.fallback;
    }
}
