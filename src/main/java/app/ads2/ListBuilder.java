/*
 * Builder for ChaCha20Poly1305Key messages, starting from its default instance.
 */
package app.ads2;

public final class ListBuilder extends MessageBuilderBase<ChaCha20Poly1305Key, ListBuilder>
        implements ResponseSource {
    public ListBuilder() {
        super(ChaCha20Poly1305Key.DEFAULT_INSTANCE);
    }

    /**
     * The marker is ignored, so both constructors behave identically.
     */
    public ListBuilder(EmptyMarker3 marker) {
        super(ChaCha20Poly1305Key.DEFAULT_INSTANCE);
    }
}
