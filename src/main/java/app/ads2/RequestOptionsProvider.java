package app.ads2;

/** Hands out the holder's contentMapper (may be null). */
public final class RequestOptionsProvider implements Supplier<SecondaryRemoteProxy> {
    public final NativeMapperHolder holder;

    public RequestOptionsProvider(NativeMapperHolder holder) {
        this.holder = holder;
    }

    @Override
    public final SecondaryRemoteProxy get() {
        return this.holder.contentMapper;
    }
}
