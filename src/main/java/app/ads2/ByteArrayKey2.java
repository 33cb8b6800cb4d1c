/*
 * Wraps a byte array as a map key that compares by content. The version field has no part in
 * equality.
 */
package app.ads2;

import java.util.Arrays;

public final class ByteArrayKey2 {
    public final byte[] bytes;
    public final int version;

    public ByteArrayKey2(byte[] bArr) {
        this.version = 1;
        this.bytes = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ByteArrayKey2.class != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ByteArrayKey2) obj).bytes);
    }

    @Override
    public final int hashCode() {
        // Adding 31 keeps the hash consistent with equals, because equal arrays give equal
        // Arrays.hashCode values.
        return Arrays.hashCode(this.bytes) + 31;
    }
}
