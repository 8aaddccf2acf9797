/*
 * Concrete BaseAnalyticsHandler that adds nothing and overrides nothing, so it keeps all inherited
 * behavior.
 */
package unnamed;

public class EmptyBaseAnalyticsHandler extends BaseAnalyticsHandler {}
