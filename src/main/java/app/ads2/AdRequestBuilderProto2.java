/*
 * Builder for ConfigProto2; both constructors start from the shared default instance, and the
 * EmptyMarker3 argument is never read.
 */
package app.ads2;

public final class AdRequestBuilderProto2
    extends MessageBuilderBase<ConfigProto2, AdRequestBuilderProto2>
    implements ResponseSource {
  public AdRequestBuilderProto2() {
    super(ConfigProto2.DEFAULT_INSTANCE);
  }

  public AdRequestBuilderProto2(EmptyMarker3 tag) {
    super(ConfigProto2.DEFAULT_INSTANCE);
  }
}
