/*
 * Holds one string value, set at construction and never reassigned.
 */
package app.ads2;

public final class StringWrapper {
    public final String value;

    public StringWrapper(String value) {
        this.value = value;
    }
}
