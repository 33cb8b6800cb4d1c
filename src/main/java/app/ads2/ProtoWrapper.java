/*
 * Builder for ProtoMessage13 that starts from its default instance.
 */
package app.ads2;

public final class ProtoWrapper
    extends MessageBuilderBase<ProtoMessage13, ProtoWrapper>
    implements ResponseSource {
  public ProtoWrapper() {
    super(ProtoMessage13.DEFAULT_INSTANCE);
  }
}
