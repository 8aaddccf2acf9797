/*
 * Serializable value holding no fields, whose string form is "Notification=>NULL".
 */
package unnamed;

import java.io.Serializable;

public final class NullNotification implements Serializable
{
    public static final long serialVersionUID = 2L;

    @Override
    public String toString()
    {
        return "Notification=>NULL";
    }
}
