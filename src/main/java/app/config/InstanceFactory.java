package app.config;

/**
 * Provides a {@link MessageInfo2} object.
 */
public interface InstanceFactory {
  /**
   * Returns the {@link MessageInfo2} for this object.
   */
  MessageInfo2 create();
}
