/*
 * Builder for IqMessage, started from that message's shared default instance through
 * MessageBuilderBase.
 */
package app.ads2;

public final class IqBuilder extends MessageBuilderBase<IqMessage, IqBuilder> implements ResponseSource
{
    public IqBuilder() {
        super(IqMessage.DEFAULT_INSTANCE);
    }
}
