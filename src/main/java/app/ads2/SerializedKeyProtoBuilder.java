/*
 * Builder for SerializedKeyProto, starting from its shared default instance.
 */
package app.ads2;

public final class SerializedKeyProtoBuilder extends MessageBuilderBase<SerializedKeyProto, SerializedKeyProtoBuilder> implements ResponseSource {
    public SerializedKeyProtoBuilder() {
        super(SerializedKeyProto.DEFAULT_INSTANCE);
    }
}
