package app.ads2;

/**
 * A key made of an object, compared by identity, and an index.
 * It uses the system identity hash code instead of the object's own equals() and hashCode().
 */
public final class IdentityKey {
    public final Object object;
    public final int index;

    public IdentityKey(Object object, int index) {
        this.object = object;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }

        IdentityKey other = (IdentityKey) obj;
        return this.object == other.object && this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.object) * 65535 + this.index;
    }
}
