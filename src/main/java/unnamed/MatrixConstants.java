/*
 * Holds a single ConstantMatrix, created once at class load and shared by every caller.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixConstants {
    public static final Matrix identityMatrix = new ConstantMatrix();
}
