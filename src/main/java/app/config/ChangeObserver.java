/*
 * Content observer that increments the shared FlagBase.configVersion counter on every change
 * notification.
 */
package app.config;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        FlagBase.configVersion.incrementAndGet();
    }

    public ChangeObserver() {
        // With a null Handler, onChange runs on whichever thread delivers the notification.
        super((Handler) null);
    }
}
