package app.ads2;

/**
 * Provides an {@link AdResponse}.
 */
public interface ConfigProvider5 {
  public AdResponse getConfig();
}
