/*
 * Wraps any non-null object as a Key2, with equality, hash and digest all derived from that
 * object.
 */
package app.signature;

import java.security.MessageDigest;

import app.keys.Key2;
import com.bumptech.glide.util.Preconditions;

/**
 * 对象键
 */
public final class ObjectKey implements Key2 {
    public final Object object;

    public ObjectKey(Object object) {
        // Rejects null, so equals, hashCode and toString never meet a null object.
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest uses the text of toString(), so two objects with the same text give the same
        // disk key even when equals says they differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public String toString() {
        return new StringBuilder("ObjectKey{object=").append(object).append('}').toString();
    }
}
