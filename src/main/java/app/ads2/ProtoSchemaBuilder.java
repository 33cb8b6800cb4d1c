/*
 * Message builder for ProtoSchema, started from its default instance.
 */
package app.ads2;

public final class ProtoSchemaBuilder extends MessageBuilderBase<ProtoSchema, ProtoSchemaBuilder> implements ResponseSource {
    public ProtoSchemaBuilder() {
        super(ProtoSchema.DEFAULT_INSTANCE);
    }
}
