/*
 * Wraps a byte array; the constructor stores the reference as given.
 */
package app.ads2;

public final class ByteArrayHolder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bArr) {
        this.bytes = bArr;
    }
}
