package app.ads2;

import android.os.IInterface;

/** The settings object that AdLoaderService.getVersion() gives for a client version. */
public interface SettingsService extends IInterface {
}
