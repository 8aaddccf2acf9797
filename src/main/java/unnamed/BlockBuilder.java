/*
 * Chainable builder whose with-methods each return a BlockBuilder and whose getPayload yields a
 * PayloadSpec.
 */
package unnamed;

public interface BlockBuilder {
    PayloadSpec getPayload();

    BlockBuilder withCount(int count);

    BlockBuilder withOffset(int offset);

    BlockBuilder withShift(int shift);

    BlockBuilder withStart(int start);
}
