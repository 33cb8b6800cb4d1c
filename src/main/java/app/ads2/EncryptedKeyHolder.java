/*
 * Holds a primitive value together with its key type, output prefix type and serialized key bytes.
 */
package app.ads2;

import java.util.Arrays;

public final class EncryptedKeyHolder<P> {
    public final OutputPrefixType keyFormat;
    public final byte[] serializedKey;
    public final KeyType keyType;
    public final P value;

    public EncryptedKeyHolder(P value, byte[] serializedKey, KeyType keyType, OutputPrefixType keyFormat) {
        this.value = value;
        // The array is copied so later changes to the caller's array don't reach this holder; a
        // null array throws NullPointerException here.
        this.serializedKey = Arrays.copyOf(serializedKey, serializedKey.length);
        this.keyType = keyType;
        this.keyFormat = keyFormat;
    }

    public final byte[] getSerializedKey() {
        byte[] bytes = this.serializedKey;
        if (bytes == null) {
            return null;
        }
        // Returns a fresh copy on each call, so callers cannot change the stored bytes.
        return Arrays.copyOf(bytes, bytes.length);
    }
}
