/*
 * Hands a Bundle from one thread to another that waits for it with a timeout. The result reference
 * is both the stored value and the lock that setResult and awaitBundle share. awaitString chains
 * awaitBundle into castBundleValue.
 */
package app.config;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultHolder extends ResultHolderBase {
    public final AtomicReference<Bundle> result = new AtomicReference<>();

    /**
     * Set only under the lock; it lets awaitBundle skip waiting when the result arrived before the
     * wait began, so an early notify is not missed.
     */
    public boolean resultSet;

    /**
     * Returns null when the bundle or its entry under the fixed key is null; a value of the wrong
     * type is logged and the ClassCastException rethrown.
     */
    public static final <T> T castBundleValue(Bundle bundle, Class<T> cls) {
        if (bundle != null) {
            Object obj = bundle.get("");
            if(obj != null) {
                try {
                    return cls.cast(obj);
                } catch (ClassCastException e) {
                    Log.w("", String.format("Unexpected object type. Expected, Received: %s, %s", cls.getCanonicalName(), obj.getClass().getCanonicalName()), e);
                    throw e;
                }
            }
        }
        return null;
    }

    public final String awaitString(long timeoutMs) {
        return castBundleValue(this.awaitBundle(timeoutMs), String.class);
    }

    @Override
    public final void setResult(Bundle value) {
        synchronized (this.result) {
            try {
                this.result.set(value);
                this.resultSet = true;
            } finally {
                // Runs even if storing fails, so a waiting thread is still woken; notify wakes
                // only one waiter.
                this.result.notify();
            }
        }
    }

    public final Bundle awaitBundle(long timeoutMs) {
        synchronized (this.result) {
            if (!this.resultSet) {
                try {
                    // Waits once for at most timeoutMs; on timeout the value read below is
                    // whatever was stored, which is null if nothing was. A timeout of 0 waits with
                    // no limit.
                    this.result.wait(timeoutMs);
                } catch (InterruptedException e) {
                    // An interrupted wait returns null, the same as no result.
                    return null;
                }
            }

            return this.result.get();
        }
    }
}
