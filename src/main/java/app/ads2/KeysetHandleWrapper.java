/*
 * Error info built from an AdError2: it passes the int and the error's message to the base class
 * and keeps the error itself.
 */
package app.ads2;

public final class KeysetHandleWrapper extends ErrorInfo {
    public final AdError2 keyset;

    public KeysetHandleWrapper(int i, AdError2 keysetHandle) {
        super(i, keysetHandle.message);
        this.keyset = keysetHandle;
    }
}
