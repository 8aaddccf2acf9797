/*
 * Operator registered under the GREATER_EQUALS name that returns true when the first value
 * compares equal to or greater than the second.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zza;
import com.google.android.gms.internal.measurement.zzp;

import java.util.Map;

public final class GreaterEqualsFunction extends Operator {
    public static final String OPERATOR_NAME = zza.GREATER_EQUALS.toString();

    public GreaterEqualsFunction() {
        super(OPERATOR_NAME);
    }

    @Override // unnamed.Operator
    public final boolean evaluate(Value value, Value value2, Map<String, zzp> map) {
        // The map argument is not consulted; the ordering comes entirely from Value.compareTo.
        return value.compareTo(value2) >= 0;
    }
}
