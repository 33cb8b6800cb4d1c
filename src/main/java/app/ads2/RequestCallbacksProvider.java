package app.ads2;

/** Hands out the holder's unifiedMapper (may be null). */
public final class RequestCallbacksProvider implements Supplier<RemoteCallbacks> {
    public final NativeMapperHolder holder;

    public RequestCallbacksProvider(NativeMapperHolder holder) {
        this.holder = holder;
    }

    @Override
    public final RemoteCallbacks get() {
        return this.holder.unifiedMapper;
    }
}
