package app.config;

public interface BooleanFlags2 {
  boolean isEnabled();

  /** Whether the config's last-modified value is persisted. */
  boolean isPersistLastModified();
}
