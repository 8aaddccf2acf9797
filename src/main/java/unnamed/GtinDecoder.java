/*
 * Builds GTIN text for expanded barcode decoders: a "(01)" prefix, a fixed leading 9, twelve
 * digits read as four 10-bit groups, and a computed check digit.
 */
package unnamed;

import com.google.zxing.common.BitArray;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

public abstract class GtinDecoder extends AbstractExpandedDecoder {

  public GtinDecoder(BitArray information) {
    super(information);
  }

  /**
   * Each 10-bit group is zero-padded to three digits, so 7 becomes 007 and 45 becomes 045. The
   * check digit then covers the 13 digits from start, so one digit must already sit at start.
   */
  public final void appendDataGroups(StringBuilder buf, int offset, int start) {
    for (int i = 0; i < 4; i++) {
      int currentAI = this.getGeneralDecoder().extractNumericValueFromBitArray(10 * i + offset, 10);

      if (currentAI / 100 == 0) {
        buf.append('0');
      }

      if (currentAI / 10 == 0) {
        buf.append('0');
      }

      buf.append(currentAI);
    }

    appendCheckDigit(buf, start);
  }

  public final void appendGtin(StringBuilder buf, int offset) {
    buf.append("(01)");

    int start = buf.length();

    buf.append('9');
    this.appendDataGroups(buf, offset, start);
  }

  public static void appendCheckDigit(StringBuilder buf, int start) {
    int check = 0;

    // Digits at even positions are weighted by 3
    for (int i = 0; i < 13; i++) {
      // Subtracting 48, the code of '0', turns the character into its digit value.
      int digit = buf.charAt(i + start) - 48;

      check += (i & 0x01) == 0 ? 3 * digit : digit;
    }

    // Example: a 9 followed by twelve zeros sums to 27, and 27 % 10 is 7, giving 3. A sum ending
    // in 0 gives 10, which is mapped to 0.
    check = 10 - check % 10;

    if (check == 10) {
      check = 0;
    }

    buf.append(check);
  }
}
