/*
 * Builds the element string from the bit field. It appends the compressed GTIN, then '(393x)' with
 * x taken from two bits, then a three-digit zero-padded value, then the general-purpose field that
 * follows. Checked NotFoundException is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * 解碼 AI '393x'.
 */
public final class Ai393xDecoder extends GtinDecoder {

  public Ai393xDecoder(BitArray information) {
    super(information);
  }

  @Override
  public String parseInformation() {
    try {
      if (this.getInformation().getSize() < 48) {
        throw NotFoundException.getNotFoundInstance();
      }

      StringBuilder buf = new StringBuilder();

      encodeCompressedGtin(buf, 8);

      // Two bits at position 48 give a digit from 0 to 3.
      int lastAIdigit = this.getGeneralDecoder().extractNumericValue(48, 2);

      buf.append('(');
      buf.append("393");
      buf.append(lastAIdigit);
      buf.append(')');

      int firstThreeDigits = this.getGeneralDecoder().extractNumericValue(50, 10);
      // Pads the value to three digits: 7 gets two zeros and becomes 007, 42 gets one and becomes
      // 042, and 123 gets none.
      if (firstThreeDigits / 100 == 0) {
        buf.append('0');
      }
      if (firstThreeDigits / 10 == 0) {
        buf.append('0');
      }
      buf.append(firstThreeDigits);

      // Everything from bit 60 onward is decoded as the free-form remainder.
      buf.append(this.getGeneralDecoder().decodeGeneralPurposeField(60, null).getNewString());

      return buf.toString();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
