/*
 * Yields true when Value.compareWith of the first operand against the second is zero or negative.
 * For example, a comparison result of -1 or 0 gives true, and 1 gives false.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zza;
import com.google.android.gms.internal.measurement.zzp;

import java.util.Map;

/**
 * <= operator implementation.
 */
public final class LessEqualsOperator extends Operator {
    public static final String OPERATOR_NAME = zza.LESS_EQUALS.toString();

    public LessEqualsOperator() {
        super(OPERATOR_NAME);
    }

    @Override
    public final boolean doCompute(Value operand1, Value operand2, Map<String, zzp> tagValues) {
        if (operand1.compareWith(operand2) <= 0) {
            return true;
        }
        return false;
    }
}
