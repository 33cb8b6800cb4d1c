/*
 * Builder seeded with the IntMessage default instance.
 */
package app.ads2;

public final class ProtoBuilder5 extends MessageBuilderBase<IntMessage, ProtoBuilder5> implements ResponseSource {

  public ProtoBuilder5() {
    super(IntMessage.DEFAULT_INSTANCE);
  }
}
