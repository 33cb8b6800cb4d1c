/*
 * Builder for PlaybackFlags messages; both constructors start from PlaybackFlags.DEFAULT_INSTANCE,
 * and the options argument is ignored.
 */
package app.ads2;

public final class ProtoBuilder3 extends MessageBuilderBase<PlaybackFlags, ProtoBuilder3> implements ResponseSource {
    public ProtoBuilder3() {
        super(PlaybackFlags.DEFAULT_INSTANCE);
    }

    public ProtoBuilder3(EmptyMarker3 options) {
        super(PlaybackFlags.DEFAULT_INSTANCE);
    }
}
