/*
 * Callable that first waits for the owner's pending task, if there is one, and then merges the
 * owner's serialized declaration into the shared options builder. The merge runs while holding the
 * builder's own lock. A protocol parse error or a null pointer during the merge is swallowed. The
 * call returns null whether the merge succeeded, failed or was skipped because there was no
 * declaration.
 */
package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class CompletionCallable implements Callable {
    public final TaskContext owner;
    public final TaskOptions mutex;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Future future = this.owner.pendingTask;
        if (future != null) {
            // Blocks until the pending task finishes before the declaration is read; if that task
            // failed, get throws, call ends with that exception, and no merge happens.
            future.get();
        }
        SerializableMessage messageSource = this.owner.declaration;
        if (messageSource != null) {
            try {
                // Locking on the builder itself serializes this merge with any other block
                // synchronized on the same object.
                synchronized (this.mutex) {
                    TaskOptions messageBuilder = this.mutex;
                    byte[] bArr = messageSource.toByteArray();
                    ExtensionRegistry createDefault = ExtensionRegistry.getGeneratedRegistry();
                    messageBuilder.mergeFromBytes(bArr, 0, bArr.length, createDefault);
                }
            } catch (InvalidProtocolBufferException | NullPointerException unused) {
            }
        }
        return null;
    }

    public CompletionCallable(TaskContext engine, TaskOptions taskOptions) {
        this.owner = engine;
        this.mutex = taskOptions;
    }
}
