/*
 * Base of a chain of nodes linked to their parents, whose subclasses write bytes into a BitArray.
 */
package unnamed;

import com.google.zxing.common.BitArray;

public abstract class BitWriterChain {
    /**
     * Shared start node: a ChainRoot with no parent and zero size and offset.
     */
    public static final BitWriterChain EMPTY = new ChainRoot(null, 0, 0);
    public final BitWriterChain parent;

    public abstract void writeTo(BitArray bitArray, byte[] bytes);

    public BitWriterChain(BitWriterChain parent) {
        this.parent = parent;
    }

    public final BitWriterChain getParent() {
        return this.parent;
    }

    /**
     * Each wrap returns a new node whose parent is this node, leaving this node unchanged.
     */
    public final BitWriterChain wrapWithStep(int step, int output) {
        return new SliceFilter(this, step, output);
    }

    public final BitWriterChain wrapWithSize(int size, int offset) {
        return new ChainRoot(this, size, offset);
    }
}
