package unnamed;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

/**
 * DataMatrix C40 encoder.
 */
public class DataMatrixAsciiEncoder implements Encoder {

  @Override
  public int getEncodingMode() {
    return 1;
  }

  @Override
  public void encode(DataMatrixEncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMore()) {
      char c = context.getCurrentChar();
      context.pos++;

      int newMode = encodeChar(c, buffer);
      
      // Codewords used so far are those already in the context plus two per complete buffered
      // triple. For example, 4 in the context and 7 buffered values give 4 + 2*2 = 8.
      int pads = context.getBufferLength() + ((buffer.length() / 3) << 1);
      context.refreshSymbolInfo(pads);
      int capacity = context.getSymbolInfo().getDataCapacity();
      int remaining = capacity - pads;
      // Once the text is exhausted, the buffer is trimmed so that finishEncoding meets only a case
      // it accepts.
      if (!context.hasMore()) {
        //Avoid having a single C40 value in the last triplet
        StringBuilder removed = new StringBuilder();
        // With two values pending, finishEncoding pads the triple with a zero value. Unless
        // exactly two codewords remain free, the last character is re-encoded instead.
        if ((buffer.length() % 3) == 2) {
          if (remaining < 2 || remaining > 2) {
            newMode = backtrackAndEncode(context, buffer, removed, newMode);
          }
        }
        // Backtracks one character at a time while a single value is left over. The only exception
        // is when exactly one codeword was free and the last character took at most three values.
        while ((buffer.length() % 3) == 1 && ((newMode <= 3 && remaining != 1) || newMode > 3)) {
          newMode = backtrackAndEncode(context, buffer, removed, newMode);
        }
        break;
      }

      // A mode switch is considered only at a triple boundary, so no partial triple is pending
      // when encoding leaves this mode.
      if ((buffer.length() % 3) == 0) {
        int newModeAfter = HighLevelEncoder.lookAheadTest(context.getText(), context.pos, getEncodingMode());
        if (newModeAfter != getEncodingMode()) {
          context.setMode(newModeAfter);
          break;
        }
      }
    }
    // Reached both at the end of the text and after a mode switch, so pending values are always
    // flushed.
    finishEncoding(context, buffer);
  }

  /** Quita el último carácter del buffer y lo vuelve a codificar en {@code removed}. */
  public final int backtrackAndEncode(DataMatrixEncoderContext context, StringBuilder buffer,
      StringBuilder removed, int oldMode) {
    // oldMode is the value count the last character produced (encodeChar's return), so that many
    // values are cut from the end of the buffer.
    int lastCharSize = oldMode;
    int count = buffer.length();
    buffer.delete(count - lastCharSize, count);
    // Stepping pos back returns the character to the unread text. Its values go into removed, not
    // back into the buffer.
    context.pos--;
    char c = context.getCurrentChar();
    lastCharSize = encodeChar(c, removed);
    context.clearSymbolInfo(); //Deal with possible reduction in symbol size
    return lastCharSize;
  }

  /** Escribe los tripletes restantes y añade el unlatch si hace falta */
  public void finishEncoding(DataMatrixEncoderContext context, StringBuilder buffer) {
    // Same count as in encode: context codewords plus two per complete triple.
    int numCodewords = context.getBufferLength() + ((buffer.length() / 3) << 1);
    int remaining = buffer.length() % 3;
    context.refreshSymbolInfo(numCodewords);
    int free = context.getSymbolInfo().getDataCapacity() - numCodewords;
      
    // Two pending values: a zero value completes the last triple.
    if (remaining == 2) {
      buffer.append('\0');//Añade un cero para completarla
      while (buffer.length() >= 3) {
        writeTriple(context, buffer);
      }
      if (context.hasMore()) {
        context.append('\u00fe'); //añade unlatch
      }
    } else if (free == 1 && remaining == 1) {//Unico valor restante 
      
      // The single pending value is never written, because only complete triples are flushed. Its
      // character is returned to the text by the pos step below.
      while (buffer.length() >= 3) {
        writeTriple(context, buffer);
      }
      if (context.hasMore()) {
        context.append('\u00fe');//añade unlatch
      }
      
      //Solo queda un hueco, revierte la posicion 
      context.pos--;
    } else if (remaining == 0) {
      while (buffer.length() >= 3) {
        writeTriple(context, buffer);
      }
      // With nothing pending, the unlatch is written while symbol capacity or text remains. A
      // symbol filled exactly at the end of the text gets none.
      if (free > 0 || context.hasMore()) {
        context.append('\u00fe');//añade unlatch
      }
    } else {
      // Reached with one pending value when the number of free codewords is not exactly one.
      throw new IllegalStateException("Unexpected case. Please report!");
    }
    // Every path that does not throw leaves the context in mode 0.
    context.setMode(0);
  }

  /**
   * Consumes the first three buffered values and appends their two codewords.
   */
  public static void writeTriple(DataMatrixEncoderContext context, StringBuilder buffer) {
    context.append(encodeTriple(buffer, 0));
    buffer.delete(0, 3);
  }
  
  /** Empaqueta tres valores C40 en dos codewords */
  public static String encodeTriple(CharSequence triple, int windowStart) {
    // Computes 1600*a + 40*b + c + 1 and splits the result into a high and a low byte. For
    // example, values 14, 15, 16 give 22400 + 600 + 16 + 1 = 23017, which is 89 and 233.
    int tmp = triple.charAt(windowStart) * 1600;
    tmp += triple.charAt(windowStart + 1) * 40;
    tmp += triple.charAt(windowStart + 2);
    tmp += 1;
    return new String(new char[] {(char) (tmp / 256), (char) (tmp % 256)});
  }


  /**
   * Codifica
   * @return tamaño delta en caracteres
   */
  public int encodeChar(char c, StringBuilder sb) {
    // The return value is the number of values appended. Space, digits and capitals take one value
    // (space 3, '0'..'9' 4..13, 'A'..'Z' 14..39). Other characters take a prefix value plus an
    // offset.
    if (c == ' ') {
      sb.append((char) 3);
      return 1;
    }
    if (c >= '0' && c <= '9') {
      sb.append((char) (c - 48 + 4));
      return 1;
    }
    if (c >= 'A' && c <= 'Z') {
      sb.append((char) (c - 65 + 14));
      return 1;
    }
    // Control codes 0..31 are written as prefix 0 followed by the code itself.
    if (c >= 0 && c <= 31) {//C0 CONTROL
      sb.append((char) 0);
      sb.append(c);
      return 2;
    }
    // Punctuation ranges get prefix 1 with consecutive offsets: '!'..'/' map to 0..14, ':'..'@' to
    // 15..21 and '['..'_' to 22..26. For example, '#' becomes 1, 2.
    if (c >= 33 && c <= 47) {
      sb.append((char) 1);
      sb.append((char) (c - 33));
      return 2;
    }
    if (c >= 58 && c <= 64) {
      sb.append((char) 1);
      sb.append((char) (c - 58 + 15));
      return 2;
    }
    if (c >= 91 && c <= 95) {
      sb.append((char) 1);
      sb.append((char) (c - 91 + 22));
      return 2;
    }
    // Codes 96..127 get prefix 2 and offset c - 96, so 'a' becomes 2, 1.
    if (c >= 96 && c <= 127) {
      sb.append((char) 2);
      sb.append((char) (c - 96));
      return 2;
    }
    // Codes of 128 and above add the two-value prefix 1, 30 and recurse on c - 128. For example,
    // 201 becomes 1, 30 and then 73 ('I') becomes 22, giving a return of 3.
    if (c >= 128) {
      sb.append("\1\u001E");  //upper shift, luego la mitad baja
      return 2 + encodeChar((char) (c - 128), sb);
    }
    throw new IllegalArgumentException("Illegal character: " + c);
  }

}
