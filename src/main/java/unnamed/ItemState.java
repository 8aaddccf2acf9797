/*
 * Immutable pair of an optional DecodeResult and a boolean; the one-argument constructor sets the
 * value to null.
 */
package unnamed;

public final class ItemState {
    public final boolean flag;
    public final DecodeResult value;

    public ItemState(boolean flag) {
        this((DecodeResult) null, flag);
    }

    public DecodeResult getValue() {
        return value;
    }

    public boolean isFlag() {
        return flag;
    }

    public ItemState(DecodeResult value, boolean flag) {
        this.flag = flag;
        this.value = value;
    }
}
