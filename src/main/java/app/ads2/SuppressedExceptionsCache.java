/*
 * Maps throwables, held through weak keys, to lists of their suppressed throwables. Every lookup
 * first drains the reference queue and drops entries whose throwable has been collected. Stored
 * keys are registered with the queue, while lookup keys are not. With create set, a missing list
 * is added through putIfAbsent, so racing callers end up sharing one Vector.
 */
package app.ads2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionsCache {
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
    /**
     * Capacity 16, load factor 0.75 and a concurrency level of 10 writer threads.
     */
    public final ConcurrentHashMap<ThrowableWeakReference, List<Throwable>> suppressedByThrowable = new ConcurrentHashMap<>(16, 0.75f, 10);

    public SuppressedExceptionsCache() {
    }

    public final List<Throwable> getSuppressedList(Throwable throwable, boolean create) {
        while (true) {
            Reference<? extends Throwable> reference = this.referenceQueue.poll();
            if (reference == null) {
                break;
            }
            this.suppressedByThrowable.remove(reference);
        }
        List<Throwable> list = this.suppressedByThrowable.get(new ThrowableWeakReference(throwable, null));
        // Without create the result may be null when no list exists yet.
        if (!create) {
            return list;
        }
        if (list != null) {
            return list;
        }
        Vector<Throwable> vector = new Vector<>(2);
        List<Throwable> existing = this.suppressedByThrowable.putIfAbsent(new ThrowableWeakReference(throwable, this.referenceQueue), vector);
        // If another thread inserted first, its list is returned and the new Vector is discarded.
        return existing == null ? vector : existing;
    }
}
