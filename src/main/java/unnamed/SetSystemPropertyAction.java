/*
 * Privileged action that sets one system property to the stored value and returns the property's
 * previous value, or null if it had none.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class SetSystemPropertyAction implements PrivilegedAction<String> {
    public final String key;

    public final String value;

    public SetSystemPropertyAction(String property, String value) {
        this.key = property;
        this.value = value;
    }

    @Override
    public String run() {
        return System.setProperty(key, value);
    }
}
