/*
 * Holds one string, fixed at construction and exposed as a public field.
 */
package app.measurement;

public final class ValueHolder {
    public final String value;

    public ValueHolder(String str) {
        this.value = str;
    }
}
