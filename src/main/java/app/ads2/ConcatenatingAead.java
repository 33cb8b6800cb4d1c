/*
 * Processes input with the primitive of the registry's first entry and returns that entry's
 * serialized key bytes followed by the output.
 */
package app.ads2;

import java.security.GeneralSecurityException;

import app.parse.FunctionArgs;

public final class ConcatenatingAead implements ByteTransform2 {
    public final ListenerRegistry2<ByteTransform2> interceptor;

    public ConcatenatingAead(ListenerRegistry2<ByteTransform2> configPair) {
        this.interceptor = configPair;
    }

    @Override
    public final byte[] process(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // getSerializedKey returns a copy, so the stored key array is not handed out here.
        return FunctionArgs.concat(this.interceptor.firstListener.getSerializedKey(), ((ByteTransform2) this.interceptor.firstListener.value).process(plaintext, associatedData));
    }
}
