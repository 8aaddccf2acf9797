/*
 * Field shapes, each marked as repeated or not; only VECTOR and PACKED_VECTOR are repeated.
 */
package unnamed;

public enum FieldCardinality {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    public final boolean repeated;

    private FieldCardinality(boolean ispacked) {
        this.repeated = ispacked;
    }
}
