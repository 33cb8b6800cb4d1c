/*
 * Defines cache modes, each tied to a fixed integer code; toString prints the class name, the hex
 * identity hash, that code and the constant name.
 */
package app.ads2;

public enum CacheMode implements NumberedEnum {

    UNSPECIFIED(0),
    IN_MEMORY(1),
    ;

    /**
     * Set from the constructor argument, not taken from the ordinal.
     */
    public final int number;

    private CacheMode(int number) {
        this.number = number;
    }

    @Override
    public final String toString() {
        return (
            "<"
            + CacheMode.class.getName()
            + "@"
            + Integer.toHexString(System.identityHashCode(this))
            + " number="
            + number
            + " name="
            + name()
            + ">");
    }
}
