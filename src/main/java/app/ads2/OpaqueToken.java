/*
 * equals and hashCode both throw NullPointerException on every call.
 */
package app.ads2;

public final class OpaqueToken {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
