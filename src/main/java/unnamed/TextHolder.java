/*
 * Mutable holder for one string, whose text is null until assigned.
 */
package unnamed;

public class TextHolder
{
    public String text;
}
