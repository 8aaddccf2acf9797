/*
 * Decodes one PDF417 codeword from eight measured bar and space widths. decodeWithFallback first
 * rescales the widths to a 17-module pattern, packs it into a bit value and keeps it only if
 * PDF417Common.getCodeword recognises it. Otherwise decodeNearest compares the width ratios
 * against symbolPatterns, which is built once from PDF417Common.SYMBOL_TABLE, and returns the
 * table entry with the smallest squared error.
 */
package unnamed;

import com.google.zxing.pdf417.PDF417Common;

public final class Pdf417PatternDecoder {

    /**
     * Holds one row per symbol table entry, with each of the eight element widths divided by 17,
     * stored from left to right.
     */
    public static final float[][] symbolPatterns = new float[PDF417Common.SYMBOL_TABLE.length][8];

    // Builds the normalized bar/space width ratios of every symbol in the table
    static {
        for (int row = 0; row < PDF417Common.SYMBOL_TABLE.length; row++) {
            int bits = PDF417Common.SYMBOL_TABLE[row];
            // Bits are read from the least significant end, which is the rightmost module. Runs
            // are therefore found from right to left and stored from column 7 down to 0.
            int previousValue = bits & 0x1;

            for (int column = 0; column < 8; column++) {
                float itemNumber = 0;
                int bit;

                // Counts a run of equal bits. For the leftmost run, the loop stops at the zero
                // shifted in above the symbol's top bit.
                while (true) {
                    bit = bits & 0x1;
                    if (bit == previousValue) {
                        itemNumber++;
                        bits = bits >> 1;
                    } else {
                        break;
                    }
                }

                previousValue = bit;
                // A run 3 modules wide, for example, is stored as 3/17 ≈ 0.176.
                symbolPatterns[row][8 - column - 1] = itemNumber / 17;
            }
        }
    }

    /**
     * Expands run widths into a bit string: width-many 1s for even-index elements (bars) and
     * width-many 0s for odd-index ones (spaces). For example, {2,1,3} gives 110111 = 55. Only the
     * low 32 bits survive the final cast.
     */
    public static int packBits(int[] bits) {
        long result = 0L;
        for(int bit = 0; bit < bits.length; bit++) {
            for(int bitIndex = 0; bitIndex < bits[bit]; bitIndex++) {
                result <<= 1;
                if (bit % 2 == 0) {
                    result |= 1;
                }
            }
        }

        return (int) result;
    }

    /**
     * Normalises each of the first eight widths by their total and returns the SYMBOL_TABLE entry
     * whose stored ratios are closest by summed squared difference. With all-zero widths the
     * ratios are NaN, no comparison succeeds and the result is -1.
     */
    public static int decodeNearest(int[] bits) {
        int moduleBitCount = PDF417Common.getBitCountSum(bits);
        float[] normalizedRatios = new float[8];

        for (int symbolIndex = 0; symbolIndex < normalizedRatios.length; symbolIndex++) {
            normalizedRatios[symbolIndex] = (float) bits[symbolIndex] / moduleBitCount;
        }

        float bestMatch = Float.MAX_VALUE;
        int bestMatchSymbol = -1;

        for (int symbol = 0; symbol < symbolPatterns.length; symbol++) {
            float error = 0.0F;
            float[] symbolPattern = symbolPatterns[symbol];
            for (int i = 0; i < 8; i++) {
                float diff = symbolPattern[i] - normalizedRatios[i];
                error += diff * diff;
                // Stops summing once this symbol can no longer beat the best so far. The partial
                // sum is then not less than bestMatch and is rejected below.
                if (error >= bestMatch) {
                    break;
                }
            }

            if (error < bestMatch) {
                bestMatch = error;
                bestMatchSymbol = PDF417Common.SYMBOL_TABLE[symbol];
            }
        }

        return bestMatchSymbol;
    }

    // Spreads the measured widths over the 17 modules of a codeword
    public static int[] resampleToModules(int[] bits) {
        // Sample k of the 17 is taken at the centre of module k, total/34 + k*total/17. The
        // sampler moves to the next element once the current one ends at or before that centre,
        // then counts the sample for the element it has reached. For example, widths summing to 34
        // put the samples at 1, 3, 5, … 33.
        float moduleSize = PDF417Common.getBitCountSum(bits);
        int[] resampled = new int[8];
        int totalCount = 0;
        int bitIndex = 0;

        for (int moduleIndex = 0; moduleIndex < 17; moduleIndex++) {
            if (totalCount + bits[bitIndex] <= moduleSize / 34.0F + moduleIndex * moduleSize / 17.0F) {
                totalCount += bits[bitIndex];
                bitIndex++;
            }

            resampled[bitIndex]++;
        }

        return resampled;
    }

    public static int toValidCodeword(int[] bits) {
        // Returns the packed pattern only when PDF417Common.getCodeword recognises it, and -1
        // otherwise.
        int value = packBits(bits);
        return PDF417Common.getCodeword(value) == -1 ? -1 : value;
    }

    public static int decodeWithFallback(int[] bits) {
        // The nearest-match search over every symbol runs only when the resampled pattern is not a
        // known symbol.
        int codeword = toValidCodeword(resampleToModules(bits));
        return codeword != -1 ? codeword : decodeNearest(bits);
    }
}
