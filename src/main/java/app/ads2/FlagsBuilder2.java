/*
 * Builder for ProtoMessage12 that starts from its default instance and adds no setters.
 */
package app.ads2;

public final class FlagsBuilder2 extends MessageBuilderBase<ProtoMessage12, FlagsBuilder2> implements ResponseSource {
    public FlagsBuilder2() {
        super(ProtoMessage12.DEFAULT_INSTANCE);
    }
}
