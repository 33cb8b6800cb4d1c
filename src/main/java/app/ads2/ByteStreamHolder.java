package app.ads2;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Collects the hashes of a fingerprint; toString gives them as one Base64 string. */
public final class ByteStreamHolder {
    public final ByteArrayOutputStream stream = new ByteArrayOutputStream(4096);

    @Override
    public final String toString() {
        return Base64.encodeToString(this.stream.toByteArray(), Base64.NO_WRAP);
    }
}
