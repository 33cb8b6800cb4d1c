package app.ads2;

/**
 * A builder for {@link ProtoMessage8}s.
 */
public final class MessageBuilder4 extends MessageBuilderBase<ProtoMessage8,
    MessageBuilder4> implements ResponseSource {
  public MessageBuilder4() {
    super(ProtoMessage8.DEFAULT_INSTANCE);
  }
}
