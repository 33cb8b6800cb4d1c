/*
 * Builder for ProtoPayload messages that starts from its default instance. The registry-taking
 * constructor ignores its argument and does the same.
 */
package app.ads2;

public final class ProtoBuilder4 extends MessageBuilderBase<ProtoPayload, ProtoBuilder4> implements ResponseSource {
    public ProtoBuilder4() {
        super(ProtoPayload.DEFAULT_INSTANCE);
    }

    public ProtoBuilder4(EmptyMarker3 messageRegistry) {
        this();
    }
}
