/*
 * Immutable bundle of the listener, request parameters, location, request id, executor, parcelable
 * and optional metadata that a callback needs. It serves the ExecutorSource accessors straight
 * from its fields.
 */
package app.ads2;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class CallbackBinding<R> implements ExecutorSource {
    public final RequestParams requestParams;
    public final LocationRecord locationRecord;
    @Nullable
    public final MetadataSource metadataSource;
    public final String requestId;
    public final PrefetchListener<R> adSession;
    public final Executor executor;
    public final IntParcelable intParcelable;

    @Override
    @Nullable
    public final MetadataSource getMetadata() {
        return this.metadataSource;
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final ExecutorSource getSource() {
        // Returns a new binding that holds the same field references, not copies of the objects.
        return new CallbackBinding<>(this.adSession, this.requestParams, this.locationRecord, this.requestId, this.executor, this.intParcelable, this.metadataSource);
    }

    /**
     * The listener comes first among the constructor arguments, unlike the field order, so callers
     * must keep this argument order.
     */
    public CallbackBinding(PrefetchListener<R> adSession, RequestParams requestParams, LocationRecord locationRecord, String str, Executor executor, IntParcelable intParcelable, @Nullable MetadataSource metadataSource) {
        this.adSession = adSession;
        this.requestParams = requestParams;
        this.locationRecord = locationRecord;
        this.requestId = str;
        this.executor = executor;
        this.intParcelable = intParcelable;
        this.metadataSource = metadataSource;
    }
}
