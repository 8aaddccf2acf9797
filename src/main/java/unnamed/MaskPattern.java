/*
 * Defines eight mask conditions on (row i, column j) and applies one to a square BitMatrix by
 * flipping each bit whose position meets the condition. forIndex returns one shared, stateless
 * instance per index from 0 to 7. Flipping twice restores a bit, so applying the same mask again
 * undoes it.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;

public abstract class MaskPattern {
    /**
     * The array order fixes which condition each forIndex value returns: 0 is checkerboard and 7
     * is parity modulo.
     */
    public static final MaskPattern[] PATTERNS = new MaskPattern[]{new CheckerboardMask(), new EvenRowMask(), new EveryThirdColumnMask(), new DiagonalMask(), new BlockMask(), new ProductMask(), new ModuloProductMask(), new ParityModuloMask()};

    public static MaskPattern forIndex(int n) {
        // Indexes outside 0 to 7 throw IllegalArgumentException before the array is touched.
        if (n < 0 || n > 7) throw new IllegalArgumentException();
        return PATTERNS[n];
    }

    public abstract boolean isMasked(int i, int j);

    /**
     * Only the top-left dimension-by-dimension square is visited, and cells beyond it are left as
     * they are.
     */
    public final void applyMask(BitMatrix bitMatrix, int dimension) {
        for (int i = 0; i < dimension; ++i) {
            for (int j = 0; j < dimension; ++j) {
                if (!this.isMasked(i, j)) continue;
                // isMasked takes (row, column) but flip takes (x, y), so j goes first. For
                // example, i=0, j=3 flips column 3 of row 0.
                bitMatrix.flip(j, i);
            }
        }
    }

    public MaskPattern() {
    }

    private static final class ParityModuloMask extends MaskPattern {
        public ParityModuloMask() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            // This parses as ((i+j)&1) + i*j%3, then &1. For example, i=1, j=3 gives 0+0=0 and is
            // masked, while i=1, j=1 gives 0+1=1 and is not.
            if ((((i + j & 1) + i * j % 3 & 1) == 0)) return true;
            return false;
        }
    }

    private static final class ModuloProductMask extends MaskPattern {
        public ModuloProductMask() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            int product = i * j;
            // For example, product 2 gives 0+2=2, which is even and masked. Product 5 gives 1+2=3,
            // which is odd and not masked.
            if (((product & 1) + product % 3 & 1) == 0) return true;
            return false;
        }
    }

    private static final class ProductMask extends MaskPattern {
        public ProductMask() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            int product = i * j;
            // Both terms are non-negative, so the sum is 0 only for multiples of 6, including 0.
            // For example, i=2, j=3 is masked, while i=1, j=3 gives 1+0 and is not.
            if ((product & 1) + product % 3 == 0) return true;
            return false;
        }
    }

    private static final class BlockMask extends MaskPattern {
        public BlockMask() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            // Integer division groups rows in pairs and columns in threes, so 2-by-3 blocks
            // alternate. For example, i=2, j=3 gives 1+1=2 and is masked.
            if (((i / 2 + j / 3 & 1) == 0)) return true;
            return false;
        }
    }

    private static final class DiagonalMask extends MaskPattern {
        public DiagonalMask() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            // Marks anti-diagonals every third step. For example, i=1, j=2 is masked.
            if ((i + j) % 3 == 0) return true;
            return false;
        }
    }

    private static final class EveryThirdColumnMask extends MaskPattern {
        public EveryThirdColumnMask() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            if (j % 3 == 0) return true;
            return false;
        }
    }

    private static final class EvenRowMask extends MaskPattern {
        public EvenRowMask() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            if ((i & 1) == 0) return true;
            return false;
        }
    }

    private static final class CheckerboardMask extends MaskPattern {
        public CheckerboardMask() {
        }

        @Override
        public boolean isMasked(int i, int j) {
            if ((i + j & 1) == 0) return true;
            return false;
        }
    }

}
