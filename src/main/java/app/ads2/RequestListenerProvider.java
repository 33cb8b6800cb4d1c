/*
 * Reads the holder's field on each get, so a mapper set on the holder later is returned by later
 * calls.
 */
package app.ads2;

/** Hands out the holder's appInstallMapper (may be null). */
public final class RequestListenerProvider implements Supplier<NativeAppInstallAdMapperProxy> {
    public final NativeMapperHolder holder;

    public RequestListenerProvider(NativeMapperHolder holder) {
        this.holder = holder;
    }

    @Override
    public final NativeAppInstallAdMapperProxy get() {
        return this.holder.appInstallMapper;
    }
}
