package app.config;

import android.database.ContentObserver;

/**
 * An observer that marks the settings as changed when the observed content changes.
 */
public final class SettingsObserver extends ContentObserver {

  public SettingsObserver() {
    super(/* handler= */ null);
  }

  @Override
  public void onChange(boolean selfChange) {
    GservicesLookup.sourceChanged.set(true);
  }
}
