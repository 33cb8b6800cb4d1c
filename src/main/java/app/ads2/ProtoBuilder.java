/*
 * Builder for ProtoMessage2 that starts from its default instance; both constructors behave the
 * same way.
 */
package app.ads2;

public final class ProtoBuilder extends MessageBuilderBase<ProtoMessage2, ProtoBuilder> implements ResponseSource {
    public ProtoBuilder() {
        super(ProtoMessage2.DEFAULT_INSTANCE);
    }

    public ProtoBuilder(EmptyMarker3 marker) {
        super(ProtoMessage2.DEFAULT_INSTANCE);
    }
}
