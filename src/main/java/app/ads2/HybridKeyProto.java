/*
 * Builder for AdSettingsMessage that starts from its shared default instance; the constructor that
 * takes a tag ignores it and does the same.
 */
package app.ads2;

public final class HybridKeyProto extends MessageBuilderBase<AdSettingsMessage, HybridKeyProto> implements ResponseSource {
    public HybridKeyProto() {
        super(AdSettingsMessage.DEFAULT_INSTANCE);
    }

    public HybridKeyProto(EmptyMarker3 tag) {
        super(AdSettingsMessage.DEFAULT_INSTANCE);
    }
}
