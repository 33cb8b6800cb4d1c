/*
 * Gives each thread its own Mac, created and initialized with the configured algorithm and key on
 * that thread's first get.
 */
package app.ads2;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {
    public final MacParams params;

    @Override
    public final Object initialValue() {
        try {
            Mac newMac = (Mac) CipherFactory.MAC.getInstance(this.params.algorithm);
            newMac.init(this.params.key);
            return newMac;
        } catch (GeneralSecurityException e) {
            // A failure to create or initialize the Mac comes out of get as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public MacThreadLocal(MacParams params) {
        this.params = params;
    }
}
