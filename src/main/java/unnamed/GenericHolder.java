/*
 * A concrete subclass of GenericHolderBase that adds no members, so it behaves exactly as its
 * base.
 */
package unnamed;

public class GenericHolder extends GenericHolderBase {};
