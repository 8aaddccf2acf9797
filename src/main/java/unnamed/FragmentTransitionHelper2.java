/*
 * Declares a subclass that adds no members to its base.
 */
package unnamed;

public class FragmentTransitionHelper2 extends FragmentTransitionBase {
}
