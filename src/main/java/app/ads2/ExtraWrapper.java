package app.ads2;

/** What the remote native ad tells of its response (its NativeAdComponents), kept as read. */
public final class ExtraWrapper {
    public final NativeAdComponents components;

    public ExtraWrapper(NativeAdComponents components) {
        this.components = components;
    }
}
