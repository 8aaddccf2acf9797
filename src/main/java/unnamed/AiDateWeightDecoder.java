/*
 * Builds a text string from an 84-bit field: parseInformation rejects any other size, then writes
 * a compressed GTIN from bit 8, a 20-bit weight from bit 48 and a 16-bit date from bit 68. The
 * inherited encodeCompressedGtin and encodeCompressedWeight do the first two parts, and the
 * overrides split a value into a weight code and a field value.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class AiDateWeightDecoder extends BitArrayDigitDecoder {

  public final String dateAi;
  public final String weightAi;

  public AiDateWeightDecoder(BitArray information, String weightAi, String dateAi) {
    super(information);
    this.dateAi = dateAi;
    this.weightAi = weightAi;
  }

  @Override
  public int getFieldValue(int firstDigit) {
    // Keeps the low five digits, so 312345 gives 12345.
    return firstDigit % 100000;
  }

  @Override
  public void addWeightCode(StringBuilder buf, int currentPos) {
    // Takes the digits above the low five, so 312345 gives 3 and appends "(" + weightAi + "3)".
    int weight = currentPos / 100000;
    buf.append('(').append(weightAi).append(weight).append(')');
  }

  public final void appendDate(StringBuilder buf, int currentPos) {
    int numericDate = getGeneralDecoder().extractNumericValueFromBitArray(currentPos, 16);
    // 38400 marks an absent date
    if (numericDate == 38400) {
      return;
    }

    buf.append('(');
    buf.append(dateAi);
    buf.append(')');

    // The value packs ((year * 12) + month - 1) * 32 + day, so 4015 gives day 15, then 125 gives
    // month 6 and year 10, which is written as "100615".
    int day = numericDate % 32;
    numericDate /= 32;
    int month = numericDate % 12 + 1;
    int year = numericDate / 12;

    // two digits each, zero-padded
    if (year / 10 == 0) {
      buf.append('0');
    }
    buf.append(year);

    if (month / 10 == 0) {
      buf.append('0');
    }
    buf.append(month);

    if (day / 10 == 0) {
      buf.append('0');
    }
    buf.append(day);
  }

  @Override
  public String parseInformation() {
    try {
      // Any size other than 84 is rejected with NotFoundException.
      if (getInformation().getSize() != 84) {
        throw NotFoundException.getNotFoundInstance();
      }

      StringBuilder buff = new StringBuilder();

      encodeCompressedGtin(buff, 8);
      encodeCompressedWeight(buff, 48, 20);
      appendDate(buff, 68);

      return buff.toString();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased and never checked; the RuntimeException return type lets callers write
    // "throw sneakyThrow(...)".
    throw (T) thrown;
  }

}
