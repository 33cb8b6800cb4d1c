package app.ads2;

public final class EmptyKeyProto extends MessageBuilderBase<EciesPrivateKey, EmptyKeyProto> implements ResponseSource {
  public EmptyKeyProto() {
    super(EciesPrivateKey.DEFAULT_INSTANCE);
  }
  public EmptyKeyProto(EmptyKeyBuilder builder) {
    super(EciesPrivateKey.DEFAULT_INSTANCE);
  }
}
