/*
 * Keeps a bit pattern as one byte per bit, with a write cursor. It can also widen the pattern so
 * that each bit takes up several bytes.
 */
package unnamed;

public final class BitWriter {
    public final byte[] bytes;

    /**
     * This is the next index that writeBits fills, and each call moves it on by length. Nothing
     * checks it against bytes.length, so writing past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    public int position;

    public BitWriter(int size) {
        this.bytes = new byte[size];
        this.position = 0;
    }

    // Stores one byte per bit
    public void setBit(int index, boolean one) {
        bytes[index] = (byte) (one ? 0x1 : 0x0);
    }

    public void writeBits(boolean bit, int length) {
        for (int i = 0; i < length; i++) {
            setBit(position++, bit);
        }
    }

    // Repeats each stored byte bitsPerBit times
    public byte[] stretch(int bitsPerBit) {
        // If bitsPerBit is 0, the array is empty and the loop never runs. A negative value throws
        // NegativeArraySizeException.
        byte[] stretched = new byte[this.bytes.length * bitsPerBit];
        for (int i = 0; i < stretched.length; i++) {
            // Integer division maps each output index back to its source bit. With bitsPerBit 3,
            // indices 0 to 2 copy bytes[0] and indices 3 to 5 copy bytes[1].
            stretched[i] = this.bytes[i / bitsPerBit];
        }
        return stretched;
    }
}
