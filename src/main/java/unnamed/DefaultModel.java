/*
 * Adds no members, so it behaves exactly like BaseModel.
 */
package unnamed;

public class DefaultModel extends BaseModel {
}
