package unnamed;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.Charset;

public final class DataMatrixEncoderContext {
  public final String text;
  public final StringBuilder codeWords;
  public SymbolShapeHint shape;
  public Dimension minSize;
  public Dimension maxSize;
  public SymbolInfo symbolInfo;
  public int pos;
  public int encodeMode;
  public int trailerCount;

  public DataMatrixEncoderContext(String msg) {
    // From this point on Strings are not Unicode anymore!
    byte[] msgBinary = msg.getBytes(Charset.forName("ISO-8859-1"));
    StringBuilder sb = new StringBuilder(msgBinary.length);
    for (int i = 0, len = msgBinary.length; i < len; i++) {
      char ch = (char) (msgBinary[i] & 0xff);
      if (ch == '?' && msg.charAt(i) != '?') {
        throw new IllegalArgumentException("Message contains characters outside ISO-8859-1" +
                " encoding.");
      }
      sb.append(ch);
    }
    this.text = sb.toString(); //Not Unicode here!
    this.shape = SymbolShapeHint.FORCE_NONE;
    this.codeWords = new StringBuilder(msg.length());
    this.encodeMode = -1;
  }

  public void setShape(SymbolShapeHint shape) {
    this.shape = shape;
  }

  /**
   * The current buffer of the encoded data.
   *
   * @return the current buffer
   */
  public StringBuilder getBuffer() {
    return codeWords;
  }

  /**
   * Returns the character at the current position in the input.
   *
   * @return the current character
   */
  public char getCurrentChar() {
    return text.charAt(pos);
  }

  /**
   * Returns the message to encode.
   *
   * @return the message
   */
  public String getText() {
    return text;
  }

  /**
   * Returns the current encoding mode
   *
   * @return the current encoding mode
   */
  public int getMode() {
    return encodeMode;
  }

  public int getRemainingCount() {
    return getLimit() - pos;
  }

  /**
   * Returns the symbol info object to use.
   *
   * @return the symbol info object to use
   */
  public SymbolInfo getSymbolInfo() {
    return symbolInfo;
  }

  public boolean hasMore() {
    return this.pos < this.getLimit();
  }

  public void clearMode() {
    this.encodeMode = -1;
  }

  public void clearSymbolInfo() {
    this.symbolInfo = null;
  }

  /**
   * Updates the symbol info for the number of codewords written so far.
   */
  public void refreshSymbolInfo() {
    refreshSymbolInfo(getBufferLength());
  }

  /**
   * Sets the minimum and maximum symbol size to use for the encoded data.
   * @param minSize minimum symbol size
   * @param maxSize maximum symbol size
   */
  public void setSizeRange(Dimension minSize, Dimension maxSize) {
    this.minSize = minSize;
    this.maxSize = maxSize;
  }

  /**
   * Switch the encoding mode.
   *
   * @param newMode new encoding mode
   */
  public void setMode(int newMode) {
    this.encodeMode = newMode;
  }

  /**
   * Looks up a new symbol info if there is none yet or if the number of data codewords
   * exceeds the capacity of the current symbol.
   *
   * @param codewordCount the number of data codewords
   */
  public void refreshSymbolInfo(int codewordCount) {
    if (symbolInfo == null ||
        codewordCount > symbolInfo.getDataCapacity()) {
      symbolInfo = SymbolInfo.lookup(codewordCount,
          shape,
          minSize,
          maxSize,
          true);
    }
  }

  /**
   * Returns the number of codewords generated so far.
   *
   * @return the number of codewords generated so far
   */
  public int getBufferLength() {
    return codeWords.length();
  }

  public final int getLimit() {
    return text.length() - trailerCount;
  }

  /**
   * Sets the number of characters at the end of the message that are left out of the limit.
   *
   * @param count the number of trailing characters
   */
  public void setTrailerCount(int count) {
    this.trailerCount = count;
  }

  public void append(String s) {
    codeWords.append(s);
  }

  /**
   * Appends a character to the current buffer.
   *
   * @param c the character to append
   */
  public void append(char c) {
    codeWords.append(c);
  }
}
