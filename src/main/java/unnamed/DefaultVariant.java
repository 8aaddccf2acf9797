/*
 * Subclass of BaseVariant that declares nothing, so it behaves exactly like BaseVariant.
 */
package unnamed;

public class DefaultVariant extends BaseVariant {}
