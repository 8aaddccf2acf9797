/*
 * Copies a slice of a byte array into a new array of exactly the requested length.
 */
package unnamed;

public final class ByteArrayCopier
  implements ByteArrayCopyStrategy
{
  public ByteArrayCopier() {}

  @Override
  public final byte[] copy(byte[] source, int offset, int length)
  {
    byte[] copied = new byte[length];
    // Throws IndexOutOfBoundsException if offset plus length runs past the end of the source.
    System.arraycopy(source, offset, copied, 0, length);
    return copied;
  }

  public ByteArrayCopier(ByteArrayCopierAccess access)
  {
    this();
  }
}
