/*
 * Encodes the character at the context's position in Data Matrix ASCII mode, or writes a latch
 * codeword that moves the context to another encodation. Each encode call consumes two digits, one
 * character, or nothing when it latches, so the next mode's encoder continues from the same
 * position.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

/** Encodes ASCII characters */
public final class AsciiEncoder implements Encoder {
  public int getMode() {
    return HighLevelEncoder.ASCII_ENCODATION;
  }

  @Override
  public void encode(DataMatrixEncoderContext context) {
    int n = HighLevelEncoder.determineConsecutiveDigitCount(context.getMessage(), context.pos);
    // Two or more consecutive digits allow packing, but only one pair is consumed per call.
    if (n >= 2) {
      context.appendChar(encodeDigitPair(context.getMessage().charAt(context.pos),
          context.getMessage().charAt(context.pos + 1)));
      context.pos += 2;
    } else {
      char c = context.getCurrentChar();
      // The look-ahead picks the mode best suited to the remaining text; on a switch only the
      // latch codeword is written and pos is not advanced.
      int newMode = HighLevelEncoder.lookAheadTest(context.getMessage(), context.pos, getMode());
      if (newMode != getMode()) {
        // Latch to the new mode
        switch (newMode) {
          case HighLevelEncoder.BASE256_ENCODATION:
            context.appendChar(HighLevelEncoder.LATCH_TO_BASE256);
            context.setEncodeMode(HighLevelEncoder.BASE256_ENCODATION);
            break;
          case HighLevelEncoder.C40_ENCODATION:
            context.appendChar(HighLevelEncoder.LATCH_TO_C40);
            context.setEncodeMode(HighLevelEncoder.C40_ENCODATION);
            break;
          case HighLevelEncoder.X12_ENCODATION:
            context.appendChar(HighLevelEncoder.LATCH_TO_ANSIX12);
            context.setEncodeMode(HighLevelEncoder.X12_ENCODATION);
            break;
          case HighLevelEncoder.TEXT_ENCODATION:
            context.appendChar(HighLevelEncoder.LATCH_TO_TEXT);
            context.setEncodeMode(HighLevelEncoder.TEXT_ENCODATION);
            break;
          case HighLevelEncoder.EDIFACT_ENCODATION:
            context.appendChar(HighLevelEncoder.LATCH_TO_EDIFACT);
            context.setEncodeMode(HighLevelEncoder.EDIFACT_ENCODATION);
            break;
          default:
            throw new IllegalStateException("Illegal mode: " + newMode);
        }
      } else if (HighLevelEncoder.isExtendedASCII(c)) {
        // Characters in the extended range need an upper-shift codeword first and are then written
        // as c minus 128, plus one; e.g. 200 becomes 73.
        context.appendChar(HighLevelEncoder.UPPER_SHIFT);
        c = (char) (c - 128);
        context.appendChar((char) (c + 1));
        context.pos++;
      } else {
        // A plain ASCII codeword is the character value plus one, so 'A' (65) becomes 66.
        context.appendChar((char) (c + 1));
        context.pos++;
      }
    }
  }

  public static char encodeDigitPair(char c1, char c2) {
    if (HighLevelEncoder.isDigit(c1) && HighLevelEncoder.isDigit(c2)) {
      // Digit pairs map onto 130 to 229: "42" gives 4*10 + 2 + 130 = 172.
      return (char) ((c1 - 48) * 10 + (c2 - 48) + 130);
    } else {
      throw new IllegalArgumentException("not digits: " + c1 + c2);
    }
  }
}
