/*
 * Computes double-precision constants once, in the static initializer: ln 2, epsilon as the gap
 * after 1.0 (2^-52), its square and fourth roots, and their reciprocals.
 */
package unnamed;

import kotlin.jvm.JvmField;

public final class NumericConstants {
    @JvmField
    public static final double ln2;
    @JvmField
    public static final double epsilon;
    @JvmField
    public static final double sqrtEpsilon;
    @JvmField
    public static final double fourthRootEpsilon;
    @JvmField
    public static final double inverseSqrtEpsilon;
    @JvmField
    public static final double inverseFourthRootEpsilon;
    public static final NumericConstants INSTANCE;

    static {
        INSTANCE = new NumericConstants();
        ln2 = Math.log(2.0D);
        epsilon = Math.ulp(1.0D);
        sqrtEpsilon = Math.sqrt(epsilon);
        // Each root is derived from the one before, so the order of assignments matters; the
        // fourth root is about 1.22e-4.
        fourthRootEpsilon = Math.sqrt(sqrtEpsilon);
        inverseSqrtEpsilon = 1.0D / sqrtEpsilon;
        inverseFourthRootEpsilon = 1.0D / fourthRootEpsilon;
    }
}
