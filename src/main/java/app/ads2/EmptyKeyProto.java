/*
 * Builder for EciesPrivateKey that starts from its default instance; the second constructor
 * ignores its argument.
 */
package app.ads2;

public final class EmptyKeyProto extends MessageBuilderBase<EciesPrivateKey, EmptyKeyProto> implements ResponseSource {
  public EmptyKeyProto() {
    super(EciesPrivateKey.DEFAULT_INSTANCE);
  }
  public EmptyKeyProto(EmptyMarker3 builder) {
    super(EciesPrivateKey.DEFAULT_INSTANCE);
  }
}
