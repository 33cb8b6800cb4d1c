/*
 * Forwards a future's outcome to the owning AdRequestPipeline's executors, setting the result to
 * true on success and false on any failure; the success value is cast to Void.
 */
package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SignalCallback implements ResultCallback7 {
    public final AdRequestPipeline owner;

    public SignalCallback(AdRequestPipeline adRequestPipeline) {
        this.owner = adRequestPipeline;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.owner.executors.setResult(false);
    }

    @Override
    public final void onSuccess(@NullableDecl Object result) {
        Void ignored = (Void) result;
        this.owner.executors.setResult(true);
    }
}
