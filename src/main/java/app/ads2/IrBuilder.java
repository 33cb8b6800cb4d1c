/*
 * Builder for IrMessage, started from that message's shared default instance through
 * MessageBuilderBase.
 */
package app.ads2;

public final class IrBuilder extends MessageBuilderBase<IrMessage, IrBuilder> implements ResponseSource
{
    public IrBuilder() {
        super(IrMessage.DEFAULT_INSTANCE);
    }
}
