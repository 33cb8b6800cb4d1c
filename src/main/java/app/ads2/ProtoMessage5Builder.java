/*
 * Builder of ProtoMessage5 messages, handing the base builder ProtoMessage5's shared default
 * instance.
 */
package app.ads2;

public final class ProtoMessage5Builder extends MessageBuilderBase<ProtoMessage5, ProtoMessage5Builder> implements ResponseSource {
    public ProtoMessage5Builder() {
        super(ProtoMessage5.DEFAULT_INSTANCE);
    }
}
