/*
 * Builder for ProtoMessage11, started from its shared defaultInstance.
 */
package app.ads2;

public final class ItemBuilder2 extends MessageBuilderBase<ProtoMessage11, ItemBuilder2>
        implements ResponseSource {
    public ItemBuilder2() {
        super(ProtoMessage11.defaultInstance);
    }
}
