package app.config;

import android.database.ContentObserver;

/**
 * Clears the owner's cached config and notifies its listeners when the observed content changes.
 */
public final class ConfigObserver extends ContentObserver {
  public final ConfigOwner owner;

  public ConfigObserver(ConfigOwner owner) {
    super(null);
    this.owner = owner;
  }

  @Override
  public void onChange(boolean selfChanged) {
    synchronized (owner.lock) {
      // reset config for reload from disk.
      owner.cachedConfig = null;
      // Invalidate cached flag values.
      FlagBase.configVersion.incrementAndGet();
    }

    synchronized (owner) {
      for (Task listener : owner.listeners) {
        listener.run();
      }
    }
  }
}
