/*
 * Builder for ClientOptions messages; both constructors start from ClientOptions.defaultInstance.
 */
package app.ads2;

public final class VersionBuilder extends MessageBuilderBase<ClientOptions, VersionBuilder> implements ResponseSource {
  public VersionBuilder() {
    super(ClientOptions.defaultInstance);
  }

  public VersionBuilder(EmptyHolder6 gmsUtil) {
    super(ClientOptions.defaultInstance);
  }
}
