/*
 * Decodes a five-digit UPC/EAN extension from one barcode row. decodeRow resets the shared
 * builder, decodeMiddle reads five digits and checks them, and buildMetadata turns the digits into
 * a suggested price. Digits decoded with the G patterns form a five-bit mask that
 * CHECK_DIGIT_PATTERNS maps to a check digit, and computeChecksum of the digits must equal it.
 * counters and resultBuilder are instance fields reused by each call, so one instance should
 * decode one row at a time.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;

import java.util.EnumMap;
import java.util.Map;

public final class UpcExtension5Decoder {
    public static final int[] CHECK_DIGIT_PATTERNS = {24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    public final int[] counters = new int[4];
    public final StringBuilder resultBuilder = new StringBuilder();

    /**
     * The index of the entry equal to the mask is the check digit, e.g. a mask equal to the entry
     * at index 3 gives 3; a mask matching no entry means no valid extension.
     */
    public static int determineCheckDigit(int i) throws NotFoundException {
        for (int i2 = 0; i2 < 10; i2++) {
            if (i == CHECK_DIGIT_PATTERNS[i2]) {
                return i2;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Digits at the odd offsets from the end are weighted 9 and the rest 3, mod 10. Example
     * "12345": 4+2 = 6, times 3 gives 18, plus 5+3+1 gives 27, times 3 gives 81, so the result is
     * 1.
     */
    public static int computeChecksum(CharSequence charSequence) {
        int length = charSequence.length();
        int i = 0;
        for (int i2 = length - 2; i2 >= 0; i2 -= 2) {
            // Subtracting 48 turns an ASCII digit into its value.
            i += charSequence.charAt(i2) - 48;
        }
        i *= 3;
        for (length--; length >= 0; length -= 2) {
            i += charSequence.charAt(length) - 48;
        }
        return (i * 3) % 10;
    }

    public static Map<ResultMetadataType, Object> buildMetadata(String str) {
        // Returns null for any length other than five or when no price can be formed.
        if (str.length() != 5) {
            return null;
        }
        String formatPrice = formatPrice(str);
        if (formatPrice == null) {
            return null;
        }
        Map<ResultMetadataType, Object> enumMap = new EnumMap(ResultMetadataType.class);
        enumMap.put(ResultMetadataType.SUGGESTED_PRICE, formatPrice);
        return enumMap;
    }

    public static String formatPrice(String str) {
        int parseInt;
        String str2 = "";
        // The leading digit picks the currency prefix; any digit other than 0, 5 or 9 falls
        // through with no prefix.
        switch (str.charAt(0)) {
            case '0':
                str2 = "£";
                break;
            case '5':
                str2 = "$";
                break;
            case '9':
                // Three 9-codes are special: "90000" gives no price, "99991" gives "0.00", "99990"
                // gives "Used"; other 9-codes are priced with no prefix.
                if (!"90000".equals(str)) {
                    if (!"99991".equals(str)) {
                        if ("99990".equals(str)) {
                            return "Used";
                        }
                        str2 = "";
                        break;
                    }
                    return "0.00";
                }
                return null;
        }
        // The last four digits are read as cents, e.g. "51299" gives "$12.99" and "50105" gives
        // "$1.05", the remainder being padded to two digits.
        parseInt = Integer.parseInt(str.substring(1));
        String valueOf = String.valueOf(parseInt / 100);
        parseInt %= 100;
        return new StringBuilder(((String.valueOf(str2).length() + 1) + String.valueOf(valueOf).length()) + 1).append(str2).append(valueOf).append('.').append(parseInt < 10 ? new StringBuilder(1).append("0").append(parseInt).toString() : String.valueOf(parseInt)).toString();
    }

    public int decodeMiddle(BitArray bitArray, int[] startRange, StringBuilder sb) throws NotFoundException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int size = bitArray.getSize();
        int i = startRange[1];
        int i2 = 0;
        // Stops early when the row runs out, which leaves fewer than five digits and fails below.
        for (int i3 = 0; i3 < 5 && i < size; i3++) {
            int digit = UPCEANReader.decodeDigit(bitArray, counters, i, UPCEANReader.L_AND_G_PATTERNS);
            // Values 10 to 19 are G-pattern digits, so % 10 keeps the digit itself.
            sb.append((char) ((digit % 10) + 48));
            for (int i4 : counters) {
                // Moves past the digit by its total measured width.
                i += i4;
            }
            if (digit >= 10) {
                // The first digit sets the highest of the five bits.
                i2 |= 1 << (4 - i3);
            }
            if (i3 != 4) {
                // Skips the separator between digits, but not after the fifth.
                i = bitArray.getNextUnset(bitArray.getNextSet(i));
            }
        }
        if (sb.length() == 5) {
            int determineCheckDigit = determineCheckDigit(i2);
            if (computeChecksum(sb.toString()) == determineCheckDigit) {
                // Returns the row offset where the fifth digit ends.
                return i;
            }
            throw NotFoundException.getNotFoundInstance();
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public Result decodeRow(int i, BitArray bitArray, int[] startRange) throws NotFoundException {
        int i2 = i;
        BitArray bitArray2 = bitArray;
        int[] range = startRange;
        StringBuilder stringBuilder = this.resultBuilder;
        stringBuilder.setLength(0);
        int decodeMiddle = decodeMiddle(bitArray2, range, stringBuilder);
        String stringBuilder2 = stringBuilder.toString();
        Map buildMetadata = buildMetadata(stringBuilder2);
        float f = (float) i2;
        BarcodeFormat format = BarcodeFormat.UPC_EAN_EXTENSION;
        // The result points are the middle of startRange and the end offset from decodeMiddle,
        // both at the row number as y.
        Result result = new Result(stringBuilder2, null, new ResultPoint[]{new ResultPoint((range[0] + range[1]) / 2.0f, f), new ResultPoint((float) decodeMiddle, f)}, format);
        if (buildMetadata != null) {
            result.putAllMetadata(buildMetadata);
        }
        return result;
    }
}
