/*
 * Base for tag-manager predicates over two values: each is converted to a string with zzgj.zzc and
 * then judged by the subclass's evaluate.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzp;
import com.google.android.gms.tagmanager.zzef;
import com.google.android.gms.tagmanager.zzgj;

import java.util.Map;

public abstract class TwoStringFunction extends zzef {
    public abstract boolean evaluate(String left, String right, Map<String, zzp> map);

    public TwoStringFunction(String str) {
        super(str);
    }

    @Override
    public final boolean zza(zzp left, zzp right, Map<String, zzp> map) {
        String leftValue = zzgj.zzc(left);
        String rightValue = zzgj.zzc(right);
        // This is an identity check: if either string is the very object zzgj.zzqf() returns, the
        // result is false and evaluate is skipped.
        return (leftValue == zzgj.zzqf() || rightValue == zzgj.zzqf()) ? false : evaluate(leftValue, rightValue, map);
    }
}
