/*
 * Immutable pair of strings with value equality: equals compares both parts with String.equals,
 * and hashCode hashes the two joined together.
 */
package app.ads2;

public final class StringPair {
    public final String first;
    public final String second;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair other = (StringPair) obj;
        return this.first.equals(other.first) && this.second.equals(other.second);
    }

    @Override
    public final int hashCode() {
        String valueOf = String.valueOf(this.first);
        String valueOf2 = String.valueOf(this.second);
        // Hashes the concatenation, so ("ab","c") and ("a","bc") share a hash but are not equal;
        // null parts become "null" through String.valueOf.
        return (valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf)).hashCode();
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
