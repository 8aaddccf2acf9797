/*
 * Concrete CounterHolder subclass with an empty body, so everything comes from CounterHolder.
 */
package unnamed;

public class SimpleCounterHolder extends CounterHolder {
}
