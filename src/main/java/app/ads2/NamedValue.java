/*
 * Immutable holder of one string name set at construction.
 */
package app.ads2;

public final class NamedValue
{
    public final String name;

    public NamedValue(final String name) {
        this.name = name;
    }
}
