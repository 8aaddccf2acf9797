/*
 * Holds a salt and a wrapped byte array together, readable directly or through getFirst and
 * getSecond.
 */
package unnamed;

public final class BytePair {
    public final byte[] mSalt;
    public final byte[] mWrappedBytes;

    public BytePair(byte[] salt, byte[] wrappedBytes) {
        this.mSalt = salt;
        this.mWrappedBytes = wrappedBytes;
    }

    public byte[] getFirst() {
        return this.mSalt;
    }

    public byte[] getSecond() {
        return this.mWrappedBytes;
    }
}
