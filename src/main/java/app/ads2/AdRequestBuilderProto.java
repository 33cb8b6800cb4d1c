/*
 * Builder for ConfigProto seeded from its shared default instance; the tagged constructor ignores
 * its tag argument.
 */
package app.ads2;

public final class AdRequestBuilderProto extends MessageBuilderBase<ConfigProto, AdRequestBuilderProto> implements ResponseSource {
  public AdRequestBuilderProto() {
    super(ConfigProto.DEFAULT_INSTANCE);
  }

  public AdRequestBuilderProto(EmptyMarker3 tag) {
    super(ConfigProto.DEFAULT_INSTANCE);
  }
}
