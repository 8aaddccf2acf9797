/*
 * Mutable holder for a single path string, which is null until it is set.
 */
package unnamed;

public class PathHolder {
    public String path;
}
