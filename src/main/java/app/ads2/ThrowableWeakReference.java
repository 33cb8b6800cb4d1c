/*
 * Weak reference to a Throwable whose hash is the throwable's identity hash, fixed at construction
 * so it does not change after the referent is cleared; this keeps it usable as a key in hash-based
 * collections.
 */
package app.ads2;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableWeakReference(Throwable th, ReferenceQueue<Throwable> referenceQueue) {
        super(th, referenceQueue);
        if (th == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        this.identityHash = System.identityHashCode(th);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another ThrowableWeakReference that is the same object, or that has the
        // same identity hash and still returns the same referent; once both are cleared each get
        // returns null, so two cleared references with equal hashes compare equal.
        if (obj != null && obj.getClass() == ThrowableWeakReference.class) {
            if (this == obj) {
                return true;
            }
            ThrowableWeakReference other = (ThrowableWeakReference) obj;
            if (this.identityHash == other.identityHash && get() == other.get()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
