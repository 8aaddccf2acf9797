/*
 * Accessor contract that exposes two ConfigValues sets and four ValueSource instances to its
 * users.
 */
package unnamed;

public interface FunctionProvider{
    ConfigValues getPrimaryValues();
    ConfigValues getSecondaryValues();

    ValueSource getPrimarySource();
    ValueSource getSecondarySource();
    ValueSource getTertiarySource();
    ValueSource getQuaternarySource();
}
