package app.ads2;

public final class AdRequestBuilderProto extends MessageBuilderBase<ConfigProto, AdRequestBuilderProto> implements ResponseSource {
  public AdRequestBuilderProto() {
    super(ConfigProto.defaultInstance);
  }

  public AdRequestBuilderProto(ConfigProtoBuilderTag tag) {
    super(ConfigProto.defaultInstance);
  }
}
