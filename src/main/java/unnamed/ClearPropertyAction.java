/*
 * PrivilegedAction that removes the named system property when run, returning its previous value,
 * or null if the property had none.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ClearPropertyAction implements PrivilegedAction<String> {
    public final String propertyName;

    public ClearPropertyAction(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public String run() {
        return System.clearProperty(propertyName);
    }
}
