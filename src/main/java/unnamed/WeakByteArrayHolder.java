package unnamed;

import java.lang.ref.WeakReference;

/**
 * Base type for byte buffers that maintain a weak reference to their underlying byte array.
 */
public abstract class WeakByteArrayHolder extends BaseByteBuffer {

  /**
   * Shared empty reference, so get() returns null and the first getBytes() computes.
   */
  public static final WeakReference<byte[]> emptyRef =
      new WeakReference<byte[]>(null);

  public WeakReference<byte[]> cachedBytes = emptyRef;

  public WeakByteArrayHolder(byte[] buf) {
    super(buf);
  }

  /**
   * Computes the bytes; the result is cached weakly for future use.
   *
   * @return the resultant byte array
   */
  public abstract byte[] computeBytes();

  @Override
  public final byte[] getBytes() {
    byte[] buf = null;
    // Holding the lock means concurrent callers compute at most once per cleared reference; bytes
    // are recomputed after collection.
    synchronized (this) {
      buf = cachedBytes.get();
      if (buf == null) {
        buf = computeBytes();
        cachedBytes = new WeakReference<byte[]>(buf);
      }
    }

    return buf;
  }
}
