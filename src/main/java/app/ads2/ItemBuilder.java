/*
 * Builder for EncodedParamsProto; addItem calls ensureMutable and clears isBuilt when needed, then
 * sets the mode from the given NetworkType and returns itself for chaining.
 */
package app.ads2;

public final class ItemBuilder
        extends MessageBuilderBase<EncodedParamsProto, ItemBuilder>
        implements ResponseSource {

    public final ItemBuilder addItem(NetworkType type) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        EncodedParamsProto.setMode(instance, type);
        return this;
    }

    public ItemBuilder() { super(EncodedParamsProto.DEFAULT); }

    public ItemBuilder(EmptyMarker3 tag) { super(EncodedParamsProto.DEFAULT); }
}
