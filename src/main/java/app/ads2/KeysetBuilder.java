/*
 * Builder for ProtoMessage4 messages that starts from their shared default instance.
 */
package app.ads2;

public final class KeysetBuilder extends MessageBuilderBase<ProtoMessage4, KeysetBuilder> implements ResponseSource {
  public KeysetBuilder() {
    super(ProtoMessage4.DEFAULT_INSTANCE);
  }
}
