/*
 * Builder for EmptyProto messages, starting from EmptyProto's shared default instance.
 */
package app.ads2;

/** Builder for EmptyProto. */
public final class EmptyProtoBuilder extends MessageBuilderBase<EmptyProto, EmptyProtoBuilder> implements ResponseSource {
    public EmptyProtoBuilder() {
        super(EmptyProto.DEFAULT_INSTANCE);
    }
}
