/*
 * Builder for ProtoMessage7 that starts from its default instance. The token constructor ignores
 * its argument.
 */
package app.ads2;

public final class ProtoBuilder6
    extends MessageBuilderBase<ProtoMessage7, ProtoBuilder6>
    implements ResponseSource
{
    public ProtoBuilder6()
    {
        super(ProtoMessage7.DEFAULT_INSTANCE);
    }

    public ProtoBuilder6(EmptyMarker3 token)
    {
        super(ProtoMessage7.DEFAULT_INSTANCE);
    }
}
