/*
 * Mutable state for an encoding pass. It holds a running count plus one of three modes, and starts
 * at count zero in numeric mode.
 */
package unnamed;

public final class EncodingState {

  private enum Mode2{

    NUMERIC, ALPHA, ISO_IEC_646

  }

  public int count = 0;
  public Mode2 mode = Mode2.NUMERIC;

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public boolean isIsoIec646() {
    return mode == Mode2.ISO_IEC_646;
  }

  public void setAlphaMode() {
    this.mode = Mode2.ALPHA;
  }

  public void setIsoIec646Mode() {
    this.mode = Mode2.ISO_IEC_646;
  }

  public void setNumericMode() {
    this.mode = Mode2.NUMERIC;
  }

  /**
   * Adds to the count with no bounds check, so a negative argument lowers it.
   */
  public void addCount(int count) {
    this.count += count;
  }

  public boolean isAlpha() {
    return mode == Mode2.ALPHA;
  }
}
