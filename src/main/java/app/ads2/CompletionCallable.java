package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class CompletionCallable implements Callable {
    public final Engine owner;
    public final TaskOptions mutex;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Waits for any pending future first, so its exception propagates before any merge.
        Future future = this.owner.pendingFuture;
        if (future != null) {
            future.get();
        }
        MessageSource messageSource = this.owner.messageSource;
        if (messageSource != null) {
            try {
                // Merges the source's bytes into the options under their own lock; parse failures
                // and null pointers are ignored, and the call still returns null.
                synchronized (this.mutex) {
                    MessageBuilder messageBuilder = this.mutex;
                    byte[] bArr = messageSource.toByteArray();
                    ParseRegistry createDefault = ParseRegistry.createDefault();
                    messageBuilder.mergeFrom(bArr, 0, bArr.length, createDefault);
                }
            } catch (MessageParseException | NullPointerException unused) {
            }
        }
        return null;
    }

    public CompletionCallable(Engine engine, TaskOptions taskOptions) {
        this.owner = engine;
        this.mutex = taskOptions;
    }
}
