/*
 * Builder whose state starts from the shared ConfigMessage default instance.
 */
package app.config;

/**
 * Builder for {@link ConfigMessage}.
 */
public final class RequestBuilder
    extends GeneratedBuilder<ConfigMessage, RequestBuilder>
    implements InstanceFactory {

  public RequestBuilder() {
    super(ConfigMessage.DEFAULT_INSTANCE);
  }
}
