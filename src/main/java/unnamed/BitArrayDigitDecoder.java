/*
 * Reads a number from a bit array, lets a subclass append a prefix for it and convert it, then
 * appends the converted value zero-padded to six digits.
 */
package unnamed;

import com.google.zxing.common.BitArray;

public abstract class BitArrayDigitDecoder extends GtinDecoder {
    public BitArrayDigitDecoder(BitArray bitArray) {
        super(bitArray);
    }

    public final void appendPaddedValue(StringBuilder sb, int position, int bitCount) {
        int rawValue = getGeneralDecoder().extractNumericValueFromBitArray(position, bitCount);
        appendPrefix(sb, rawValue);
        int fieldValue = getFieldValue(rawValue);
        // pad the value with leading zeros to six digits
        int divisor = 100000;
        // For 42, the divisors 100000, 10000, 1000 and 100 each add a zero and 10 does not, giving
        // 000042; values of a million or more get no padding.
        for (int digit = 0; digit < 5; digit++) {
            if (fieldValue / divisor == 0) {
                sb.append('0');
            }
            divisor /= 10;
        }
        sb.append(fieldValue);
    }

    public abstract void appendPrefix(StringBuilder sb, int value);

    public abstract int getFieldValue(int value);
}
