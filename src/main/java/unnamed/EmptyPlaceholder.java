/*
 * Subclass of AtomicCounterHolder that declares no members and inherits all its behaviour.
 */
package unnamed;

public class EmptyPlaceholder extends AtomicCounterHolder {
}
