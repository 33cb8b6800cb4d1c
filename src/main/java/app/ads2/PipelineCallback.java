package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Callback on the pipeline's cache-hit notice: a failed notice is logged and otherwise dropped. */
public final class PipelineCallback implements ResultCallback7 {
    public final AdRequestPipeline owner;

    public PipelineCallback(AdRequestPipeline owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(@NullableDecl Object result) {
    }

    @Override
    public final void onFailure(Throwable cause) {
        Preconditions.report("Failed to notify the cache hit.", cause);
    }
}
